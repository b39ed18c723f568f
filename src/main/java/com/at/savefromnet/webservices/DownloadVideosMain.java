package com.at.savefromnet.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.at.savefromnet.R;

/** Shared state of the site downloads: the wait dialog, the app context and the running fetch. */
public final class DownloadVideosMain {
    public static ProgressDialog progressDialog;
    public static boolean keepProgressDialog;
    public static Context context;
    public static Thread fetchThread;

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void onRequestFailed() {
        dismissProgress();
        Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
    }
}
