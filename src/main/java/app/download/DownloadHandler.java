/*
 * Turns a site type number, fixed when the handler is built, into behaviour. It picks which
 * TypedDataFetcher mode to build, builds database open helpers from a configuration, and, as the
 * JSON listener, reads a media URL from most sites' response shapes and hands it to
 * MediaDownloader. The same siteType selects one branch in createDataFetcher, onJsonResponse and
 * onErrorResponse, so one handler serves one site for its whole life. Responses share static state
 * on InstagramSave and DownloadVideosMain, whose progress dialogs are dismissed around each
 * download. A static helper also loads a ModuleBase by class name through reflection.
 */
package app.download;

import app.callback.OpenHelperCallback;

import app.fetcher.DataFetcher;
import app.fetcher.DataFetcherFactory;
import app.fetcher.FetchModel;
import app.fetcher.TypedDataFetcher;

import app.holder.DialogBuilder;
import app.holder.MessageDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;

import app.database.OpenHelper;
import app.database.OpenHelperConfiguration;
import app.database.OpenHelperFactory;
import app.framework.DatabaseOpenHelper;
import app.module.ModuleBase;
import app.network.JsonResponseListener;
import app.download.callbacks.ModelInstaWithLoginTypeToken;
import app.util.Checks;

import com.androidnetworking.error.ANError;
import com.at.savefromnet.R;
import com.at.savefromnet.models.instawithlogin.CarouselMedia;
import com.at.savefromnet.models.instawithlogin.Item;
import com.at.savefromnet.models.instawithlogin.ModelInstaWithLogin;
import com.at.savefromnet.webservices.DownloadVideosMain;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object fills three roles; context is a public mutable field, while siteType cannot change
 * after construction.
 */
public class DownloadHandler implements OpenHelperFactory, DataFetcherFactory, JsonResponseListener {

    /**
     * Selects the branch in each switch below; create() uses 0. Values without a case of their own
     * fall to each switch's default, which differs per switch: in createDataFetcher it covers
     * everything but 2 and 3, in the response handlers everything above 8 or below 0.
     */
    public final int siteType;
    public Context context;

    public DownloadHandler(Context context,int siteType) {
        this.siteType = siteType;
        this.context=context;
    }
    /**
     * Always throws, keeping the class in the message and the cause attached; the throw null after
     * each call to it is therefore never reached.
     */
    public static void instantiationFailed(Class<?> clazz, Exception e) {
        throw new RuntimeException(
                "Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    /**
     * A missing class gives IllegalArgumentException, and a failed construction or an instance that
     * is no module gives RuntimeException.
     */
    public static ModuleBase instantiateModule(String className) {
        Class<?> clazz;
        try {
            // Class.forName also initializes the class, so its static initializers run at this
            // point.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            // Needs a no-argument constructor reachable from here: none at all gives
            // NoSuchMethodException, an inaccessible one IllegalAccessException, and an exception
            // thrown inside the constructor InvocationTargetException.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            instantiationFailed(clazz,e); throw null;
        } catch (IllegalAccessException e) {
            instantiationFailed(clazz,e); throw null;
        } catch (NoSuchMethodException e) {
            instantiationFailed(clazz,e); throw null;
        } catch (InvocationTargetException e) {
            instantiationFailed(clazz,e); throw null;
        }

        // a created instance is accepted only when it is a module
        if (!(module instanceof ModuleBase)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (ModuleBase) module;
    }


    /**
     * Builds a handler for site type 0, so its JSON goes to the first branch of onJsonResponse
     * while createDataFetcher takes its default branch.
     */
    public static DownloadHandler create(Context context) {
        return new DownloadHandler(context,0);
    }

    @Override
    public DataFetcher createDataFetcher(FetchModel model) {
        DataFetcher fetcher;
        switch (siteType) {
            case 2:
                fetcher = new TypedDataFetcher(context,0);
                break;
            case 3:
                fetcher=new TypedDataFetcher(context,1);
                break;
            default:
                fetcher=new TypedDataFetcher(context,2);
                break;
        }
        return fetcher;
    }

    /**
     * Returns a bucket from 2 to 5 from the current configuration's dp sizes, tested from the
     * largest bucket down so the first match wins. Example: a 411x731 dp screen with smallest
     * width 411 fails the first test (411 is not above 600), fails the second (411 is below 500
     * and not above 480), and 411 >= 360 gives 3. A width of exactly 600 is not above 600, so it
     * gives 4, not 5.
     */
    public int getScreenSizeBucket() {
        Configuration config=context.getResources().getConfiguration();
        final int screenWidth = config.screenWidthDp;
        final int screenHeight = config.screenHeightDp;
        if (config.smallestScreenWidthDp > 600 || screenWidth > 600 || (screenWidth > 960 && screenHeight > 720)
                || (screenWidth > 720 && screenHeight > 960))
            return 5;
        if (screenWidth >= 500 || (screenWidth > 640 && screenHeight > 480)
                || (screenWidth > 480 && screenHeight > 640))
            return 4;

        if (screenWidth >= 360)
            return 3;
        else
            return 2;
    }

    @Override
    public OpenHelper buildConfiguration(OpenHelperConfiguration config) {
        // Checks run in the order callback, context, name, so when several are missing only the
        // callback message appears.
        Context context = this.context;
        String name = config.name;
        OpenHelperCallback callback = config.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // TextUtils.isEmpty rejects both a null and an empty name.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(
                    "Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new DatabaseOpenHelper(context, name, callback, true);
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        switch (siteType)
        {
            case 0:
                System.out.println("wojfdjhfdjhtik yyyy " + response);
                try {
                    // A response with a null or empty items list makes the get(0) calls below
                    // throw, which sends control to the catch that shows the private-URL dialog.
                    ModelInstaWithLogin modelGetEdgetoNode = new Gson().fromJson(response.toString(),new ModelInstaWithLoginTypeToken().getType());
                    System.out.println("workkkkk777 " + modelGetEdgetoNode.getItems().get(0).getCode());
                    // Only the first item is used. Media type 8 walks its carousel list; any other
                    // type downloads the item itself.
                    if (modelGetEdgetoNode.getItems().get(0).getMediaType() == 8) {
                        // Every file name starts with the owner's username and an underscore,
                        // followed by the name Checks.fileNameFromUrl gives for the URL.
                        String myname = modelGetEdgetoNode.getItems().get(0).getUser().getUsername() + "_";
                        List<CarouselMedia> siderCarasousel = modelGetEdgetoNode.getItems().get(0).getCarouselMedia();
                        int k = 0;
                        // k runs from 0 to size-1. An empty carousel starts no download, and the
                        // dismiss calls inside the loop are then never made.
                        for (; k <= siderCarasousel.size() - 1; k++) {
                            // Entries of media type 2 take the first video version and save as
                            // .mp4; every other entry takes the first image candidate and saves as
                            // .png.
                            if (siderCarasousel.get(k).getMediaType() == 2) {
                                String mediaUrl = siderCarasousel.get(k).getVideoVersions().get(0).geturl();
                                // InstagramSave.videoUrl holds the URL only while the download
                                // is queued and is reset to "" afterwards.
                                InstagramSave.videoUrl = mediaUrl;
                                MediaDownloader.download(context, mediaUrl, myname + Checks.fileNameFromUrl(mediaUrl), ".mp4");
                                // The dismiss runs once per entry. Any exception from it, such as
                                // when no dialog is set, is printed, and the loop goes on to the
                                // next entry.
                                try {
                                    InstagramSave.progressDialog.dismiss();
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                                InstagramSave.videoUrl = "";
                            } else {
                                String mediaUrl = siderCarasousel.get(k).getImageVersions2().getCandidates().get(0).geturl();
                                // Unlike the video path, photoUrl is cleared before the dismiss
                                // rather than after it.
                                InstagramSave.photoUrl = mediaUrl;
                                MediaDownloader.download(context, mediaUrl, myname + Checks.fileNameFromUrl(mediaUrl), ".png");
                                InstagramSave.photoUrl = "";
                                try {
                                    InstagramSave.progressDialog.dismiss();
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        }
                    } else {
                        Item mditem = modelGetEdgetoNode.getItems().get(0);
                        String myname = modelGetEdgetoNode.getItems().get(0).getUser().getUsername() + "_";
                        // Same split as in the carousel: type 2 is saved as video, anything else
                        // as an image.
                        if (mditem.getMediaType() == 2) {
                            String mediaUrl = mditem.getVideoVersions().get(0).geturl();
                            InstagramSave.videoUrl = mediaUrl;
                            MediaDownloader.download(context, mediaUrl, myname + Checks.fileNameFromUrl(mediaUrl), ".mp4");
                            try {
                                InstagramSave.progressDialog.dismiss();
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                            InstagramSave.videoUrl = "";
                        } else {
                            String mediaUrl = mditem.getImageVersions2().getCandidates().get(0).geturl();
                            InstagramSave.photoUrl = mediaUrl;
                            MediaDownloader.download(context, mediaUrl, myname + Checks.fileNameFromUrl(mediaUrl), ".png");
                            try {
                                InstagramSave.progressDialog.dismiss();
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                            InstagramSave.photoUrl = "";
                        }
                    }
                } catch (Exception e2) {
                    // Every failure in the block above, from a wrong JSON shape to a missing
                    // field, ends here. This dismiss sits outside any try, so an exception from it
                    // leaves the method before the dialog is built.
                    InstagramSave.progressDialog.dismiss();
                    MessageDialog builder = new DialogBuilder(context).create();
                    builder.setTitle(context.getString(R.string.logininsta));
                    builder.setMessage(context.getString(R.string.urlisprivate));
                    // The negative button's listener does nothing of its own.
                    builder.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> {
                    });
                    builder.show();

                }
                break;
            case 1:
                System.out.println("videoapptest0 yyyy " + response);
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    // The code field is read as a string and parsed. A non-numeric value throws
                    // NumberFormatException, is logged, and leaves Checks.responseCode and the
                    // apply step untouched.
                    Checks.responseCode = Integer.parseInt(json1.getString("code"));
                    Checks.applyResponseCode(context);

                } catch (Exception e) {
                    System.out.println("videoapptest0 err " + e.getMessage());
                    e.printStackTrace();
                }
                break;
            case 2:
                // The progress dialog is dismissed before parsing and again in the catch, so on a
                // failure dismissProgress runs twice.
                DownloadVideosMain.dismissProgress();
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    JSONArray songLinks = json1.getJSONArray("songlinks");
                    // Only the first songlinks entry is used. Each name is a fixed prefix plus
                    // System.currentTimeMillis(), so two downloads in the same millisecond get the
                    // same name.
                    String songUrl = songLinks.getJSONObject(0).getString("songurl");
                    System.out.println("wojfdjhfdjh " + songUrl);
                    MediaDownloader.download(context, songUrl, "Gaana_" + System.currentTimeMillis(), ".mp3");
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.dismissProgress();
                }
                break;
            case 3:
                DownloadVideosMain.dismissProgress();
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    JSONArray items = json1.getJSONArray("item_list");
                    // Takes the first URL in the first item's play address list.
                    String videoUrl = items.getJSONObject(0).getJSONObject("video").getJSONObject("play_addr").getJSONArray("url_list").getString(0);
                    System.out.println("wojfdjhfdjh " + videoUrl);
                    MediaDownloader.download(context, videoUrl, "Douyin_" + System.currentTimeMillis(), ".mp4");
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.dismissProgress();

                }
                break;
            case 4:
                System.out.println("fjhjfhjsdfsdhf " + response);
                DownloadVideosMain.dismissProgress();
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    String videoUrl = json1.getString("url");
                    System.out.println("wojfdjhfdjh " + videoUrl);
                    MediaDownloader.download(context, videoUrl, "Popcornflex_" + System.currentTimeMillis(), ".mp4");
                } catch (Exception e) {
                    DownloadVideosMain.dismissProgress();
                    e.printStackTrace();
                }
                break;
            case 5:
                System.out.println("fjhjfhjsdfsdhf " + response);
                DownloadVideosMain.dismissProgress();
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    // Reads the HQ entry under video.src; a response without it throws and starts
                    // no download.
                    String videoUrl = json1.getJSONObject("video").getJSONObject("src").getString("HQ");
                    System.out.println("wojfdjhfdjh " + videoUrl);
                    MediaDownloader.download(context, videoUrl, "Veoh_" + System.currentTimeMillis(), ".mp4");
                } catch (Exception e) {
                    DownloadVideosMain.dismissProgress();

                    e.printStackTrace();
                }
                break;
            case 6:
                System.out.println("fjhjfhjsdfsdhf " + response);
                DownloadVideosMain.dismissProgress();
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    // Uses index 3 of bandwidthParsedVideos, so a list with fewer than four
                    // entries throws and lands in the catch.
                    String videoUrl = json1.getJSONObject("payload").getJSONArray("d").getJSONObject(0).getJSONArray("bandwidthParsedVideos").getJSONObject(3).getString("url");
                    System.out.println("wojfdjhfdjh " + videoUrl);
                    MediaDownloader.download(context, videoUrl, "Moj_" + System.currentTimeMillis(), ".mp4");
                } catch (Exception e) {
                    DownloadVideosMain.dismissProgress();

                    e.printStackTrace();
                }
                break;
            case 7:
                System.out.println("fjhjfhjsdfsdhf " + response);
                DownloadVideosMain.dismissProgress();
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    // The post_video value is appended to a fixed storage base; if the key is
                    // missing, getString throws before any download starts.
                    String videoUrl = "https://bucket-fairtok.s3.ap-south-1.amazonaws.com/" + json1.getString("post_video");
                    System.out.println("wojfdjhfdjh " + videoUrl);
                    MediaDownloader.download(context, videoUrl, "Fairtok_" + System.currentTimeMillis(), ".mp4");
                } catch (Exception e) {
                    DownloadVideosMain.dismissProgress();

                    e.printStackTrace();
                }
                break;
            case 8:
                DownloadVideosMain.dismissProgress();
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    // Walks data.media.mp4.url; a miss at any level throws into the catch.
                    String videoUrl = json1.getJSONObject("data").getJSONObject("media").getJSONObject("mp4").getString("url");
                    System.out.println("wojfdjhfdjh " + videoUrl);
                    MediaDownloader.download(context, videoUrl, "Vlipsy_" + System.currentTimeMillis(), ".mp4");
                } catch (Exception e) {
                    DownloadVideosMain.dismissProgress();

                    e.printStackTrace();
                }
                break;
            default:
                DownloadVideosMain.dismissProgress();
                try {
                    JSONObject json1 = new JSONObject(response.toString());
                    // Every site type above 8 or below 0 lands here and reads payload.d.v.
                    String videoUrl = json1.getJSONObject("payload").getJSONObject("d").getString("v");
                    System.out.println("wojfdjhfdjh " + videoUrl);
                    MediaDownloader.download(context, videoUrl, "Sharechat_" + System.currentTimeMillis(), ".mp4");
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.dismissProgress();
                }
        }
    }

    @Override
    public void onErrorResponse(ANError error) {
        switch (siteType){
            case 0:
                System.out.println("myresponseis111 exp " + error.getMessage());
                // Everything here shares one silent catch. If the progress dialog's dismiss throws, the dialog is
                // not shown and nothing is logged.
                try {
                    System.out.println("response1122334455:   " + "Failed1 "+ error.getMessage());

                    InstagramSave.progressDialog.dismiss();
                    MessageDialog builder = new DialogBuilder(context).create();
                    builder.setTitle(context.getString(R.string.logininsta));

                    builder.setMessage(context.getString(R.string.urlisprivate));
                    builder.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> {
                    });
                    builder.show();
                } catch (Exception ignored) {
                }

                break;
            case 1:
                error.printStackTrace();
                System.out.println("myresponseis111 exp " + error.getMessage());
                break;
            case 2:
                System.out.println("wojfdjhfdjh error = " + error.getMessage());
                DownloadVideosMain.dismissProgress();
                break;
            case 3:
                DownloadVideosMain.onRequestFailed();
                break;
            case 4:
                DownloadVideosMain.dismissProgress();
                break;
            case 5:
                DownloadVideosMain.dismissProgress();
                break;
            case 6:
                DownloadVideosMain.dismissProgress();
                break;
            case 7:
                DownloadVideosMain.dismissProgress();
                break;
            case 8:
                DownloadVideosMain.dismissProgress();
                break;
            default:
                DownloadVideosMain.dismissProgress();
        }
    }
}
