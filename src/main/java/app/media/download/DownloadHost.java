package app.media.download;

import android.content.Context;

/** The screen that runs a mode 2 VideoLinkTask; its dialog is built on context. */
public class DownloadHost {
    public Context context;
}
