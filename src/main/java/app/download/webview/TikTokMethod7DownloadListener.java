package app.download.webview;

import android.webkit.DownloadListener;

import com.at.savefromnet.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import app.download.MediaDownloader;

/**
 * Hands every download the web view reports to MediaDownloader.download. The reported user
 * agent, disposition, MIME type and length are ignored, so the file always gets ".mp4".
 */
public class TikTokMethod7DownloadListener implements DownloadListener
{
    public final int kind;

    public final TikTokDownloadCloudBypassWebview_method_7 webviewMethod;

    public TikTokMethod7DownloadListener(TikTokDownloadCloudBypassWebview_method_7 webviewMethod, int kind)
    {
        this.kind = kind;
        this.webviewMethod = webviewMethod;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimeType,
                                long contentLength) {

        switch(this.kind)
        {
            case 0:
                // Title is the prefix plus epoch milliseconds, e.g. "Tiktok_video_1234567890123".
                // Two downloads started in the same millisecond get the same title.
                String file_title =  "Tiktok_video_" + System.currentTimeMillis();
                MediaDownloader.download(webviewMethod,url, file_title,".mp4");
                break;
            default:
                String file_title_1 =  "Tiktok_video_" + System.currentTimeMillis();
                MediaDownloader.download(webviewMethod,url, file_title_1,".mp4");
                break;
        }

    }
}
