package app.download;

import android.app.Dialog;

/** The Instagram save in progress: the video or photo URL being saved, and its progress dialog. */
public class InstagramSave {
    public static String videoUrl = "";
    public static String photoUrl = "";
    public static Dialog progressDialog;
}
