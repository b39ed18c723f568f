package com.bumptech.glide;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.PermissionChecker;

/** The Instagram save (URL being saved, progress dialog); AppCompat resource and permission lookups. */
public class AUK_2 {
    public static String NUI_3 = "";
    public static String NUP = "";
    public static Dialog prn;

    /** AppCompat's colour state list lookup (theme attributes resolved). */
    public static ColorStateList CoY(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    /** AppCompat's drawable lookup (vectors and tints resolved). */
    public static Drawable COR(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** 0 when the permission is granted (PermissionChecker). */
    public static int aUx(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }
}
