package com.bumptech.glide;

import android.app.Dialog;

/** The Instagram save: the video or photo URL being saved, and its progress dialog. */
public class AUK_2 {
    public static String NUI_3 = "";
    public static String NUP = "";
    public static Dialog prn;
}
