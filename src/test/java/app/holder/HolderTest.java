package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipDescription;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.callback.OpenHelperCallback;
import app.download.DownloadHandler;
import app.framework.DatabaseOpenHelper;

import com.androidnetworking.error.ANError;
import com.at.savefromnet.R;
import com.at.savefromnet.activities.MainActivity;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.onesignal.OneSignalPrefs;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import openhelper.HelperConfig;

@RunWith(RobolectricTestRunner.class)
public class HolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        TwilightCalculator.instance = null;
        queue.RequestQueue.instance = null;
        OneSignalPrefs.appContext = null;
    }

    @Test
    public void indexOfNthSkipsEarlierOverlappingMatches() {
        assertEquals(3, TaggedHolder.indexOfNth("a-b-c-d", "-", 1));
        assertEquals(1, TaggedHolder.indexOfNth("aaaa", "aa", 1));
        assertEquals(-1, TaggedHolder.indexOfNth("a-b-c-d", "-", 3));
    }

    @Test
    public void styledAttributesResolveThroughAppCompat() {
        int[] attrs = {android.R.attr.enabled, android.R.attr.textSize, android.R.attr.textColor,
                android.R.attr.background, android.R.attr.layout_width, android.R.attr.text};
        TaggedHolder a = TaggedHolder.ofStyledAttributesWithStyle(app, null, attrs, 0, android.R.style.Widget_Button);
        assertEquals(android.R.color.primary_text_light, a.getResourceIdAt(2, 0));
        assertNotNull(a.getColorStateListAt(2));
        assertNotNull(a.getDrawableFromResource(3));
        assertNull(a.getDrawableFromResource(0));
        assertNull(a.loadFont(0, 0, null));
        a.recycleAttributes();
        assertThrows(RuntimeException.class, () -> a.getStringAt(5));
        TaggedHolder t = TaggedHolder.ofStyledAttributesWithStyle(app, null, new int[] {android.R.attr.textSize}, 0,
                android.R.style.TextAppearance_Large);
        assertEquals(22, t.getDimensionPixelSizeAt(0, 0));
        assertEquals("22.0sp", t.getTextAt(0).toString());
    }

    private static Location fix(String provider, long time) {
        Location l = new Location(provider);
        l.setTime(time);
        return l;
    }

    @Test
    public void nightFromTheNewestAllowedLocation() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        TaggedHolder h = new TaggedHolder(app, lm);
        shadowOf(lm).setProviderEnabled("network", true);
        shadowOf(lm).setProviderEnabled("gps", true);
        shadowOf(lm).setLastKnownLocation("network", fix("network", 1000));
        shadowOf(lm).setLastKnownLocation("gps", fix("gps", 2000));
        assertNull(h.getLastKnownLocation());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals("network", h.getLastKnownLocation().getProvider());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("gps", h.getLastKnownLocation().getProvider());
        shadowOf(lm).setProviderEnabled("gps", false);
        assertNull(h.getLastKnownLocationFor("gps"));

        assertFalse(h.isStateValid());
        TwilightCalculator.instance = new TwilightCalculator() {
            public void calculate(long time, double latitude, double longitude) {
                sunrise = time - 3_600_000;
                sunset = time + 3_600_000;
                state = 1;
            }
        };
        long before = System.currentTimeMillis();
        h.updateLocation(fix("gps", 0));
        TwilightState s = (TwilightState) h.tertiary;
        assertTrue(s.isNight);
        assertTrue(s.nextUpdate >= before + 3_660_000 && s.nextUpdate <= System.currentTimeMillis() + 3_660_000);
        assertTrue(h.isStateValid());

        TwilightCalculator c = new TwilightCalculator();
        c.calculate(1718971200000L, 51.5074, -0.1278);
        assertEquals(1718938600161L, c.sunrise);
        assertEquals(1719004246573L, c.sunset);
        assertEquals(0, c.state);
    }

    @Test
    public void systemIdInfoStoredFoundAndRemoved() {
        SupportSQLiteDatabase sql = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(app).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    public void onCreate(SupportSQLiteDatabase d) {
                        d.execSQL("CREATE TABLE SystemIdInfo(work_spec_id TEXT NOT NULL, system_id INTEGER NOT NULL, PRIMARY KEY(work_spec_id))");
                    }

                    public void onUpgrade(SupportSQLiteDatabase d, int o, int n) {
                    }
                }).build()).getWritableDatabase();
        TaggedHolder dao = new TaggedHolder(new db.Database(sql));
        dao.runInTransaction(new work.SystemIdInfo("work-a", 7));
        assertEquals(7, dao.findSystemIdInfo("work-a").systemId);
        dao.runInTransaction(new work.SystemIdInfo("work-a", 9));
        assertEquals(9, dao.findSystemIdInfo("work-a").systemId);
        assertNull(dao.findSystemIdInfo(null));
        assertThrows(android.database.sqlite.SQLiteConstraintException.class,
                () -> dao.runInTransaction(new work.SystemIdInfo(null, 1)));
        assertFalse(sql.inTransaction());
        dao.deleteByKey("work-a");
        assertNull(dao.findSystemIdInfo("work-a"));
        assertFalse(((db.SharedStatement) dao.tertiary).lock.get());
        dao.deleteByKey(null);
    }

    @Test
    public void prepackagedDatabaseCopiedThenOpenedThroughTheDelegateFactory() throws Exception {
        File file = File.createTempFile("prepop", ".db");
        SQLiteDatabase pre = SQLiteDatabase.openOrCreateDatabase(file, null);
        pre.execSQL("CREATE TABLE t(v TEXT)");
        pre.execSQL("INSERT INTO t VALUES('copied')");
        pre.setVersion(3);
        pre.close();
        OpenHelperCallback callback = new OpenHelperCallback(3) {
            public void onCreate(SupportSQLiteDatabase d) {
            }

            public void onUpgrade(SupportSQLiteDatabase d, int o, int n) {
            }
        };
        TaggedHolder copy = new TaggedHolder(null, file, (openhelper.HelperFactory) c ->
                new DatabaseOpenHelper(c.context, c.name, c.callback, false), 0, (text.Strings) null);
        Cursor c = copy.create(new HelperConfig(app, "app.db", callback)).getReadableDatabase().query("SELECT v FROM t");
        assertTrue(c.moveToFirst());
        assertEquals("copied", c.getString(0));
        TaggedHolder dh = new TaggedHolder(null, file, new DownloadHandler(app, 0), 0, null);
        assertThrows(IllegalArgumentException.class, () -> dh.create(new HelperConfig(app, "", callback)));
    }

    private widgets.Widget widget(int h, int v, widgets.WidgetContainer c) {
        widgets.Widget w = new widgets.Widget();
        w.companion = new View(app);
        w.behaviors[0] = h;
        w.behaviors[1] = v;
        c.children.add(w);
        return w;
    }

    @Test
    public void constraintChildrenMeasured() {
        widgets.WidgetContainer c = new widgets.WidgetContainer();
        ConstraintLayout layout = new ConstraintLayout(app);
        layout.addView(new androidx.constraintlayout.widget.Barrier(app));
        c.measurer = new measure.Measurer(layout);
        widgets.Widget fixed = widget(1, 1, c);
        fixed.width = 30;
        fixed.height = 20;
        widgets.Widget matched = widget(3, 3, c);
        matched.width = 5;
        matched.height = 9;
        c.children.add(new widgets.Guideline());
        TaggedHolder m = new TaggedHolder(c);
        m.applyChildConstraints(c);
        assertEquals(1, c.measurer.helpers().size());
        assertEquals(30, fixed.getWidth());
        assertEquals(5, matched.getWidth());

        m.filterWidgets(c);
        m.filterWidgets(c);
        assertEquals(List.of(matched), m.primary);
        assertTrue(c.graphInvalid);
        c.setMinWidth(50);
        m.updateBounds(c, 2, 30, -5);
        assertEquals(30, c.width);
        assertEquals(0, c.height);
        assertEquals(50, c.minWidth);
        assertEquals(2, c.pass);

        matched.dimensionRatio = 2f;
        matched.matchConstraintDefaults[0] = 4;
        assertTrue(m.applyConstraints(c.measurer, matched, 2));
        assertEquals(0, ((measure.Measure) m.secondary).measureStrategy);
        assertEquals(5, matched.getWidth());
    }

    @Test
    public void goalVariablePrinted() {
        TaggedHolder g = new TaggedHolder(new solver.Row(), new solver.Row());
        assertEquals("[ ] null", g.toString());
        solver.Variable v = new solver.Variable("v");
        v.strengths[0] = 0.5f;
        v.strengths[8] = 1f;
        g.primary = v;
        assertEquals("[ 0.5 0.0 0.0 0.0 0.0 0.0 0.0 0.0 1.0 ] v", g.toString());
    }

    @Test
    public void serviceLifecycleEventsDispatchedInOrderOnce() {
        TaggedHolder d = new TaggedHolder((LifecycleOwner) () -> null);
        Lifecycle registry = (Lifecycle) d.primary;
        d.postLatest(Lifecycle.Event.ON_CREATE);
        assertEquals(Lifecycle.State.INITIALIZED, registry.getCurrentState());
        d.postLatest(Lifecycle.Event.ON_START);
        assertEquals(Lifecycle.State.CREATED, registry.getCurrentState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.STARTED, registry.getCurrentState());
    }

    @Test
    public void outcomeInfluencesBuiltAndListed() throws Exception {
        TaggedHolder o = new TaggedHolder(new com.onesignal.OSLogWrapper(), new com.onesignal.OneSignalDbHelper(), new com.onesignal.OSSharedPreferencesWrapper());
        outcome.SourceBody d = new outcome.SourceBody();
        outcome.SourceBody i = new outcome.SourceBody();
        outcome.Source s = o.buildInfluence(attribution.InfluenceType.DIRECT, d, i, "[\"n1\",\"n2\"]");
        assertSame(d, s.direct);
        assertNull(s.indirect);
        assertEquals(2, d.notificationIds.length());
        assertNull(o.buildInfluence(attribution.InfluenceType.UNATTRIBUTED, d, i, "not json"));
        assertSame(s, o.buildInfluenceInto(attribution.InfluenceType.INDIRECT, d, i, "[\"m2\"]", s));
        assertSame(i, s.indirect);

        i.notificationIds = new JSONArray().put("a").put((Object) null).put("b");
        List<outcome.Influence> list = new ArrayList<>();
        o.addAllInfluences(list, i);
        assertEquals(3, list.size());
        assertEquals("m2", list.get(0).id);
        assertEquals("b", list.get(2).id);
        assertEquals(attribution.Channel.NOTIFICATION, list.get(2).channel);

        assertFalse(o.isOutcomesV2ServiceEnabled());
        OneSignalPrefs.appContext = app;
        app.getSharedPreferences("OneSignal", 0).edit().putBoolean("PREFS_OS_OUTCOMES_V2", true).commit();
        assertTrue(o.isOutcomesV2ServiceEnabled());
    }

    @Test
    public void twitterStatusFetchedAndItsAnswerHandled() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            asked.add(x.getRequestURI().toString());
            x.sendResponseHeaders(asked.size() == 1 ? 200 : 500, 11);
            x.getResponseBody().write("{\"error\":1}".getBytes());
            x.close();
        });
        server.start();
        queue.RequestQueue.base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            for (int shown = 1; shown <= 2; shown++) {
                new TaggedHolder(screen, "https://twitter.com/jack/status/20?s=21", 0).fetchTwitterVideo();
                for (int i = 0; i < 500 && ShadowToast.shownToastCount() < shown; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(shown, ShadowToast.shownToastCount());
                assertSame(screen, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext"));
            }
        } finally {
            server.stop(0);
            queue.RequestQueue.base = null;
        }
        assertEquals("/fetch/index.php?id=20", asked.get(0));
        assertEquals(screen.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());

        TaggedHolder a = new TaggedHolder(screen, "https://twitter.com/jack/status/20", 0);
        a.onSourcesLoaded("{\"data\":{\"sources\":[{\"url\":\"https://v.example/a.mp4\"}]}}");
        DownloadManager dm = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        a.onSourcesLoaded("{\"data\":{\"sources\":\"abc\"}}");
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void pooledObjectsReusedAndReset() {
        int[] created = new int[1];
        TaggedHolder p = new TaggedHolder(new pools.BoundedPool(2), (pooling.Factory) () -> {
            created[0]++;
            return new ArrayList<>(List.of("fresh"));
        }, new tasks.MultiTask(5), 0);
        List<Object> l = (List<Object>) p.acquire();
        l.add("x");
        assertTrue(p.addToCollection(l));
        assertTrue(l.isEmpty());
        assertSame(l, p.acquire());
        assertEquals(1, created[0]);
        assertTrue(p.addToCollection(l));
        assertTrue(p.addToCollection(new ArrayList<>()));
        assertFalse(p.addToCollection(new ArrayList<>()));
        assertThrows(ClassCastException.class, () -> p.addToCollection("not a list"));
    }

    @Test
    public void matchingElementsCollected() {
        org.jsoup.nodes.Element div = Jsoup.parse("<div><p>1</p><span></span><p>2</p></div>").selectFirst("div");
        nodes.Element root = new nodes.Element(div);
        TaggedHolder c = new TaggedHolder(root, new select.Evaluator(new org.jsoup.select.Evaluator.Tag("p")));
        c.secondary = new html.HtmlElementList();
        c.collectMatching(root, 0);
        for (org.jsoup.nodes.Element e : div.children()) {
            c.collectMatching(new nodes.Element(e), 1);
            c.collectMatching(new nodes.Node() {}, 2);
        }
        html.HtmlElementList found = (html.HtmlElementList) c.secondary;
        assertEquals(2, found.size());
        assertEquals("2", found.get(1).element.text());
    }

    private static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageTypeSniffedAndDecodedFromStreamAndDescriptor() throws Exception {
        byte[] gif = "GIF89a\u0001\u0000\u0001\u0000\u0000\u0000\u0000;".getBytes("ISO-8859-1");
        List<Object> parsers = List.of(new load.HeaderParser());
        recycle.ArrayPool pool = new recycle.ArrayPool();
        TaggedHolder s = new TaggedHolder(new ByteArrayInputStream(gif), parsers, pool);
        assertEquals(ImageType.GIF, s.getImageType());
        assertEquals(ImageType.GIF, s.getImageType());
        assertEquals(ImageType.UNKNOWN, new TaggedHolder(new ByteArrayInputStream(gif), List.of(), pool).getImageType());
        TaggedHolder p = new TaggedHolder(new ByteArrayInputStream(png(3, 2)), parsers, pool);
        assertEquals(ImageType.PNG_A, p.getImageType());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        p.decodeBitmap(bounds);
        assertEquals(3, bounds.outWidth);
        assertEquals(2, bounds.outHeight);

        File file = File.createTempFile("img", ".png");
        Files.write(file.toPath(), png(3, 2));
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        TaggedHolder d = new TaggedHolder(fd, parsers, pool);
        assertEquals(ImageType.PNG_A, d.getImageType());
        Bitmap decoded = d.decodeBitmap(new BitmapFactory.Options());
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
    }

    @Test
    public void drawableTurnedIntoBytesByItsTranscoder() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        resource.Resource[] seen = new resource.Resource[2];
        transcode.Transcoder bytes = (r, o) -> seen[0] = r;
        transcode.Transcoder gifs = (r, o) -> seen[1] = r;
        TaggedHolder t = new TaggedHolder(null, bytes, gifs, 0, (text.Strings) null);
        resource.Resource out = t.transformResource(() -> new BitmapDrawable(app.getResources(), bitmap), new load.Options());
        assertSame(seen[0], out);
        assertSame(bitmap, out.get());
        assertNull(seen[1]);
        assertNull(t.transformResource(() -> new ColorDrawable(0), new load.Options()));
    }

    @Test
    public void contentInfoCallAdapterAndBindingRoot() {
        Uri content = Uri.parse("content://x/1");
        Uri link = Uri.parse("https://example.com/link");
        TaggedHolder i = new TaggedHolder(content, new ClipDescription("label", new String[] {"image/png"}), link, 0,
                (text.Strings) null);
        assertSame(content, i.getUri());
        assertEquals("image/png", i.getDescription().getMimeType(0));
        assertSame(link, i.getUriValue());
        assertNull(i.getInfo());

        Executor executor = Runnable::run;
        dispatch.Callback call = new dispatch.Callback() {};
        TaggedHolder adapter = new TaggedHolder(String.class, executor, null, 0, (text.Strings) null);
        assertEquals(String.class, adapter.getType());
        assertSame(executor, ((dispatch.ExecutorCallback) adapter.wrap(call)).executor);
        assertSame(call, new TaggedHolder(String.class, null, null, 0, (text.Strings) null).wrap(call));

        RelativeLayout root = new RelativeLayout(app);
        assertSame(root, new TaggedHolder(root, null, null, 14, (text.Strings) null).getLayout());
    }

    @Test
    public void stateUpdateAppliedAndRedrawn() {
        int[] drawn = new int[1];
        TaggedHolder r = new TaggedHolder((render.RenderView) () -> drawn[0]++);
        store.Registry registry = r.getOrCreateState();
        assertSame(registry, r.getOrCreateState());
        r.invalidateWith(reg -> reg.put("k", 1));
        assertEquals(1, registry.get("k"));
        assertEquals(1, drawn[0]);
    }

    @Test
    public void dataHoldersBuilt() {
        Runnable onInvalidate = () -> { };
        assertSame(onInvalidate, new TaggedHolder(onInvalidate).primary);
        assertEquals(List.of(), new TaggedHolder().secondary);
        assertEquals("data", new TaggedHolder((Object) "data").primary);
        ANError error = new ANError("x");
        assertSame(error, new TaggedHolder(error).secondary);
        TaggedHolder m = new TaggedHolder((media.MediaSource) () -> "handle");
        assertEquals(26, m.kind);
        assertEquals("handle", m.tertiary);

        List<String> ran = new ArrayList<>();
        TaggedHolder e = new TaggedHolder((Executor) Runnable::run);
        ((Executor) e.primary).execute(() -> ran.add("serial"));
        ((Executor) e.tertiary).execute(() -> ran.add("main"));
        assertEquals(List.of("serial"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("serial", "main"), ran);
    }
}
