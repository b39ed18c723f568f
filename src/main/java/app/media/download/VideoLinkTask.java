/*
 * Fetches downloadable video links off the UI thread and then offers a quality choice in a dialog,
 * in one of three modes picked by the constructor. Modes 0 and 1 post FbVideoDownloader.downlink
 * to a download page, scrape an HD and an SD link into results as VideoModel entries, and let
 * showQualityDialog list them under two localized labels. Mode 2 loads the page whose URL is
 * passed to execute, pulls .mp4 sources out of a playerMetadata script's JSON, and lists up to
 * three. All modes share the static DownloadVideosMain progress dialog, which is dismissed on each
 * outcome unless keepProgressDialog is set.
 */
package app.media.download;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import alert.AlertDialogBuilder;
import alert.AlertParams;

import com.at.savefromnet.R;
import com.at.savefromnet.models.DlApismodels.VideoModel;
import com.at.savefromnet.webservices.DownloadVideosMain;
import com.at.savefromnet.webservices.FbVideoDownloader;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import buttons.OkClickListener;
import helpers.RequestOptions;
import helpers.ToastHelper;
import html.HtmlDocument;
import html.HtmlElement;
import requests.VideoLinkRequest;
import selection.QualitySelectListener;
import web.PageConnection;

public class VideoLinkTask extends AsyncTask {
    /**
     * Set once by the constructor and read by every callback: 0 and 1 come from the request-typed
     * constructors, and 2 comes from the DownloadHost one.
     */
    public int mode;

    /**
     * An FbVideoDownloader in modes 0 and 1 and a DownloadHost in mode 2; each branch casts it to
     * the type its mode implies.
     */
    public final Object host;
    /**
     * In modes 0 and 1 an ArrayList of VideoModel filled HD first, then SD; in mode 2 it starts
     * null and is replaced by the fetched HtmlDocument.
     */
    public Object results;
    /**
     * In modes 0 and 1 two labels, HD at index 0 and SD at index 1, matching the order of results;
     * in mode 2 an empty string, so mode 2 must never reach showQualityDialog's CharSequence[]
     * cast.
     */
    public Object qualityLabels;

    /**
     * The request argument only selects mode 0 and is not stored.
     */
    public VideoLinkTask(FbVideoDownloader fbVideoDownloader, VideoLinkRequest request) {
        this(fbVideoDownloader, 0);
    }

    /**
     * The request argument only selects mode 1 and is not stored.
     */
    public VideoLinkTask(FbVideoDownloader fbVideoDownloader, VideoListRequest request) {
        this(fbVideoDownloader, 1);
    }

    public VideoLinkTask(FbVideoDownloader fbVideoDownloader, int mode) {
        this.mode = mode;
        this.host = fbVideoDownloader;
        this.results = new ArrayList();
        // Appending an empty string turns each resource text into a String.
        this.qualityLabels = new CharSequence[]{FbVideoDownloader.getContext().getString(R.string.hdlink) + "", FbVideoDownloader.getContext().getString(R.string.sdlink) + ""};
    }

    public VideoLinkTask(DownloadHost downloadHost) {
        this.mode = 2;
        this.host = downloadHost;
        qualityLabels = "";
    }

    @Override
    public Object doInBackground(Object[] args) {
        switch (this.mode) {
            case 0:
                return fetchVideoLinks();
            case 1:
                return fetchVideoLinks();
            default:
                String[] urls = (String[]) args;
                try {
                    PageConnection pageConnection = new PageConnection(urls[0]);
                    RequestOptions options = pageConnection.request;
                    // The request carries a fixed desktop Chrome User-Agent header instead of the
                    // connection's default.
                    options.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.105 Safari/537.36");
                    this.results = pageConnection.get();
                } catch (Exception e) { e.printStackTrace(); }
                // On any failure results keeps its earlier value, null for a fresh mode 2 task,
                // and that null is what onPostExecute receives; the try there turns it into the
                // error toast.
                return (HtmlDocument) this.results;
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                showQualityDialog((Boolean) obj);
                return;
            case 1:
                showQualityDialog((Boolean) obj);
                return;
            default:
                HtmlElement page = (HtmlDocument) obj;
                try {
                    if (!DownloadVideosMain.keepProgressDialog) {
                        DownloadVideosMain.progressDialog.dismiss();
                    }
                    ArrayList fileUrls = new ArrayList();
                    // Only script tags whose class is exactly playerMetadata are parsed. Their
                    // text must be JSON with player.sources, and each source whose file contains
                    // .mp4 is kept in page order. For sources a.mp4, b.m3u8 and c.mp4 the list is
                    // a.mp4 and c.mp4, and two rows are shown.
                    Iterator it = page.selectByTag("script").iterator();
                    while (it.hasNext()) {
                        HtmlElement next = (HtmlElement) it.next();
                        if (next.getAttribute("class").equals("playerMetadata")) {
                            JSONArray sources = new JSONObject(next.getData()).getJSONObject("player").getJSONArray("sources");
                            for (int i = 0; i < sources.length(); i++) {
                                JSONObject source = sources.getJSONObject(i);
                                if (source.getString("file").contains(".mp4")) {
                                    fileUrls.add(source.getString("file"));
                                    System.out.println("myresponseis111 data " + source.getString("file"));
                                }
                            }
                        }
                    }
                    // Label i names fileUrls entry i; at most three rows. With no URL the first
                    // write throws and control goes to the catch.
                    CharSequence[] labels = new CharSequence[Math.min(fileUrls.size(), 3)];
                    // The labels are fixed text chosen by position, not read from the JSON, so the
                    // first kept source is always shown as 1080p.
                    labels[0] = "1080p quality";
                    if (labels.length > 1) labels[1] = "720p quality";
                    if (labels.length > 2) labels[2] = "480p quality";
                    AlertDialogBuilder builder = new AlertDialogBuilder(((DownloadHost) this.host).context);
                    AlertParams params = builder.params;
                    params.title = "Quality!";
                    // The listener is handed fileUrls, the list whose order the labels follow.
                    QualitySelectListener listener = new QualitySelectListener(this, fileUrls, 2);
                    params.items = labels;
                    params.itemsListener = listener;

                    OkClickListener okClickListener = new OkClickListener(this, 6);
                    params.buttonText = "OK";
                    params.buttonListener = okClickListener;
                    params.cancelable = false;
                    builder.show();
                } catch (Exception exp) {
                    System.out.println("myresponseis111 exp " + exp.getMessage());
                    if (!DownloadVideosMain.keepProgressDialog) {
                        DownloadVideosMain.progressDialog.dismiss();
                    }
                    ToastHelper.show(DownloadVideosMain.context, DownloadVideosMain.context.getResources().getString(R.string.somthing));
                }
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                return;
            case 1:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Called from doInBackground on the worker thread. Both links are read before anything is
     * added, so results gets both entries or none, and TRUE is returned only in the first case.
     * Any exception, including a missing element or too few anchors, yields FALSE.
     */
    public Boolean fetchVideoLinks() {
        Boolean success;
        switch (this.mode) {
            case 0:
                success = Boolean.FALSE;
                try {
                    // Mode 0 posts the shared link as form field URLz and reads the links from the
                    // elements with ids hdlink and sdlink.
                    PageConnection pageConnection = new PageConnection("https://fdown.net/download.php");
                    pageConnection.addData("URLz", FbVideoDownloader.downlink);
                    pageConnection.setTimeout(100000);
                    HtmlDocument document = pageConnection.post();

                    // Takes the href of the first anchor inside the body's hdlink element; the
                    // next line does the same for sdlink.
                    String hdLink = document.findFirstByTag("body", document).findById("hdlink").selectByTag("a").first().getAttribute("href");
                    String sdLink = document.findFirstByTag("body", document).findById("sdlink").selectByTag("a").first().getAttribute("href");
                    Log.e("TextLink", hdLink);

                    // HD goes in first, so index 0 of results matches the first label.
                    VideoModel videoModel = new VideoModel();
                    videoModel.setUrl(hdLink);
                    ((ArrayList) this.results).add(videoModel);

                    VideoModel videoModel2 = new VideoModel();
                    videoModel2.setUrl(sdLink);

                    ((ArrayList) this.results).add(videoModel2);
                    FbVideoDownloader fbVideoDownloader = (FbVideoDownloader) this.host;
                    // The HD link is also kept on the host.
                    fbVideoDownloader.hdLink = hdLink;
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return success;
                }
            default:
                // Any mode other than 0 posts the link as field URL together with a token field.
                success = Boolean.FALSE;
                try {
                    PageConnection pageConnection = new PageConnection("https://downvideo.net/download.php");
                    pageConnection.addData("URL", FbVideoDownloader.downlink);
                    pageConnection.addData("token", "YOUR_API_TOKEN");
                    pageConnection.setTimeout(100000);
                    HtmlElement page = pageConnection.post();
                    // Links are picked by position: the fifth anchor (index 4) is taken as SD and
                    // the sixth (index 5) as HD. A page with fewer than six anchors throws, and
                    // the method returns FALSE.
                    String sdLink = page.selectByTag("a").get(4).getAttribute("href");
                    String hdLink = page.selectByTag("a").get(5).getAttribute("href");

                    Log.e("TextLink myrrr 0.5 ", hdLink);
                    Log.e("TextLink myrrr 0 ", sdLink);
                    // These are still stored HD first, then SD, to keep the same order as the
                    // labels.
                    VideoModel video = new VideoModel();
                    video.setUrl(hdLink);
                    ((ArrayList) this.results).add(video);

                    VideoModel video2 = new VideoModel();
                    video2.setUrl(sdLink);
                    ((ArrayList) this.results).add(video2);
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return success;
                }
        }
    }

    /**
     * Called from onPostExecute on the UI thread. TRUE builds a dialog that lists qualityLabels;
     * mode 0 wires QualityClickListener and other modes wire VideoChoiceListener, with 1 for the
     * item rows and 0 for the cancel button.
     */
    public void showQualityDialog(Boolean bool) {
        switch (this.mode) {
            case 0:
                if (bool) {
                    try {
                        if (!DownloadVideosMain.keepProgressDialog) {
                            ProgressDialog dialog = DownloadVideosMain.progressDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        AlertDialogBuilder builder = new AlertDialogBuilder(FbVideoDownloader.getContext());
                        String string = FbVideoDownloader.getContext().getString(R.string.select_quality);
                        AlertParams params = builder.params;
                        params.title = string;

                        QualityClickListener listener1 = new QualityClickListener(this, 1);
                        builder.setItems((CharSequence[]) this.qualityLabels, listener1);
                        QualityClickListener listener2 = new QualityClickListener(this, 0);
                        // Mode 0 passes the cancel text as a string, while the other branch passes
                        // its resource id.
                        builder.setButton(FbVideoDownloader.getContext().getString(R.string.cancel_option), listener2);
                        params.cancelable = false;
                        builder.show();
                        return;
                    } catch (Exception exception) {
                        if (!DownloadVideosMain.keepProgressDialog) {
                            ProgressDialog dialog = DownloadVideosMain.progressDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        // The toast is queued on the main looper, so it runs after this callback
                        // returns. ToastRunnable gets 0 here, for a failure while building the
                        // dialog, and 1 below, for a failed fetch.
                        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, 0));
                        return;
                    }
                }
                // Reached when the fetch returned FALSE: the progress dialog closes and the second
                // toast is queued.
                if (!DownloadVideosMain.keepProgressDialog) {
                    ProgressDialog dialog = DownloadVideosMain.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, 1));
                return;
            default:
                // Unlike mode 0, this mode queues no toast on either failure path; the progress
                // dialog is only closed.
                if (bool) {
                    try {
                        if (!DownloadVideosMain.keepProgressDialog) {
                            ProgressDialog dialog = DownloadVideosMain.progressDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        AlertDialogBuilder builder = new AlertDialogBuilder(FbVideoDownloader.getContext());
                        String string = FbVideoDownloader.getContext().getString(R.string.select_quality);
                        AlertParams params = builder.params;
                        params.title = string;
                        VideoChoiceListener listener1 = new VideoChoiceListener(this, 1);
                        builder.setItems((CharSequence[]) this.qualityLabels, listener1);
                        VideoChoiceListener listener2 = new VideoChoiceListener(this, 0);
                        builder.setButtonResource(R.string.cancel_option, listener2);
                        params.cancelable = false;
                        builder.show();
                        return;
                    } catch (Exception e2) {
                        if (!DownloadVideosMain.keepProgressDialog) {
                            ProgressDialog dialog = DownloadVideosMain.progressDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        return;
                    }
                }
                // FALSE from the fetch only closes the progress dialog; an exception here is
                // printed and otherwise ignored.
                try {
                    if (!DownloadVideosMain.keepProgressDialog) {
                        ProgressDialog dialog = DownloadVideosMain.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
