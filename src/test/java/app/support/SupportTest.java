/*
 * Checks the many unrelated jobs served by the single ResourceHelper.sharedInstance, plus
 * ResponseBodyParser.INSTANCE. The jobs are text direction, Cache-Control parsing, a byte-encoded
 * trie, length-prefixed protocol lists, CardView shadow padding, Conscrypt and Dalvik detection,
 * pass-through bitmap and encoder roles, view-model creation, task and failure callbacks, logging
 * and reading a response body. Tests that change JVM-wide state (the java.vm.name property,
 * System.err or a logger's handlers) put it back before finishing.
 */
package app.support;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.CardViewDelegateImpl;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;

import bytes.ByteSequence;
import bytes.ByteSink;
import card.RoundRectBackground;
import com.google.android.gms.tasks.Tasks;
import encode.Strategies;
import http.CachePolicy;
import http.HeaderList;
import http.HttpProtocol;
import http.ResponseContent;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private final ResourceHelper helper = ResourceHelper.sharedInstance;

    @Test
    public void directionComesFromTheFirstStrongCharacter() {
        // The first strongly directed character decides: digits and spaces are passed over, a
        // Latin letter gives 1, a Hebrew or Arabic letter gives 0, and text with none, or an empty
        // range, gives 2.
        assertEquals(1, helper.checkRtl("123 abc", 0, 7));
        assertEquals(0, helper.checkRtl("\u05D0bc", 0, 3));
        assertEquals(0, helper.checkRtl("\u0627", 0, 1));
        assertEquals(2, helper.checkRtl("123", 0, 3));
        assertEquals(2, helper.checkRtl("abc", 1, 0));
        // A left-to-right embedding mark counts as LTR ahead of the Hebrew letter, and a
        // right-to-left override counts as RTL ahead of Latin text.
        assertEquals(1, helper.checkRtl("\u202A\u05D0", 0, 2));
        assertEquals(0, helper.checkRtl("\u202Eabc", 0, 4));
    }

    /**
     * Arguments alternate header names and values, as Headers.of expects.
     */
    private CachePolicy parse(String... namesAndValues) {
        return helper.parseCacheControl(new HeaderList(Headers.of(namesAndValues)));
    }

    @Test
    public void cacheControlIsParsed() {
        // A lone max-stale without a number means Integer.MAX_VALUE, and because one header
        // carries every directive, its raw text is kept as headerValue.
        CachePolicy p = parse("Cache-Control", "no-store, max-age=0, s-maxage=120, private, public, must-revalidate,"
                + " max-stale, min-fresh=10, only-if-cached, no-transform, immutable");
        assertTrue(p.noStore && p.isPrivate && p.isPublic && p.mustRevalidate && p.onlyIfCached && p.noTransform && p.immutable);
        assertFalse(p.noCache);
        assertEquals(List.of(0, 120, Integer.MAX_VALUE, 10), List.of(p.maxAgeSeconds, p.sMaxAgeSeconds, p.maxStaleSeconds, p.minFreshSeconds));
        assertTrue(p.headerValue.startsWith("no-store"));

        p = parse("Cache-Control", "max-age=10", "Cache-Control", "no-cache");
        assertTrue(p.noCache);
        assertEquals(10, p.maxAgeSeconds);
        assertNull(p.headerValue);
        p = parse("Pragma", "no-cache");
        assertTrue(p.noCache);
        assertNull(p.headerValue);
        // Names match case-insensitively, spaces around '=' and ';' as a separator are accepted, a
        // non-numeric max-stale falls back to Integer.MAX_VALUE, and private with a quoted field
        // list still sets isPrivate.
        p = parse("cache-control", "MAX-AGE = 30 ; max-stale=abc, private=\"set-cookie\"");
        assertEquals(List.of(30, Integer.MAX_VALUE), List.of(p.maxAgeSeconds, p.maxStaleSeconds));
        assertTrue(p.isPrivate);
        // Values are clamped: -5 becomes 0, and 99999999999, beyond int range, becomes
        // Integer.MAX_VALUE; an unclosed quote before 60 still yields 60.
        p = parse("Cache-Control", "max-age=-5, s-maxage=99999999999");
        assertEquals(List.of(0, Integer.MAX_VALUE), List.of(p.maxAgeSeconds, p.sMaxAgeSeconds));
        assertEquals(60, parse("Cache-Control", "max-age=\"60").maxAgeSeconds);
        // In a=b,c, the search from index 2 stops at the comma at index 3.
        assertEquals(3, helper.delimiterOffset("a=b,c", ",;", 2));
    }

    /**
     * Wraps each key as UTF-8 bytes, builds the trie for keys from index from up to but not
     * including to into sink at the given node offset, then reads the sink back as big-endian
     * ints, sized by trieSize.
     */
    private int[] trie(long nodeOffset, ByteSink sink, int from, int to, List<Integer> values, String... keys) {
        List<ByteSequence> list = new ArrayList<>();
        for (String k : keys) {
            list.add(new ByteSequence(ByteString.encodeUtf8(k)));
        }
        helper.buildTrie(nodeOffset, sink, 0, list, from, to, values);
        int[] ints = new int[(int) helper.trieSize(sink)];
        ByteBuffer.wrap(sink.readByteArray()).asIntBuffer().get(ints);
        return ints;
    }

    @Test
    public void trieIsBuiltFromSortedKeys() {
        // The cases are three keys where two share a prefix, one key that is a prefix of another,
        // a nonzero node offset, and a sub-range that skips the first key; each must encode to
        // exactly the given ints.
        assertArrayEquals(new int[]{2, -1, 104, 119, -6, -21, -2, -1, 101, 108, -11, 2, -1, 108, 112, -17, 1, -1, -1, 111, 0,
                -4, -1, 111, 114, 108, 100, 2}, trie(0, new ByteSink(), 0, 3, List.of(0, 1, 2), "hello", "help", "world"));
        assertArrayEquals(new int[]{-2, -1, 97, 98, -5, -1, 1, 99, 0}, trie(0, new ByteSink(), 0, 2, List.of(1, 0), "ab", "abc"));
        assertArrayEquals(new int[]{3, -1, 97, 98, 99, -18, -22, -26, -1, -1, 98, 0, -1, -1, 99, 1, -1, -1, 100, 2},
                trie(10, new ByteSink(), 0, 3, List.of(0, 1, 2), "ab", "bc", "cd"));
        assertArrayEquals(new int[]{-3, -1, 97, 98, 100, 1}, trie(0, new ByteSink(), 1, 2, List.of(0, 1), "abc", "abd"));
        // An empty key range is rejected with IllegalArgumentException, and keys out of order, ab
        // before a, fail with IndexOutOfBoundsException.
        assertThrows(IllegalArgumentException.class, () -> trie(0, new ByteSink(), 0, 0, List.of(), "a"));
        assertThrows(IndexOutOfBoundsException.class, () -> trie(0, new ByteSink(), 0, 2, List.of(0, 1), "ab", "a"));
    }

    @Test
    public void alpnListIsLengthPrefixed() throws Exception {
        // Each protocol name is written after a one-byte length: http/1.1 is 8 bytes and h2 is 2.
        // HTTP_1_0 is left out entirely, and an empty list gives no bytes.
        assertArrayEquals(new byte[]{8, 'h', 't', 't', 'p', '/', '1', '.', '1', 2, 'h', '2'},
                helper.serializeHeaders(List.of(HttpProtocol.HTTP_1_1, HttpProtocol.HTTP_2)));
        assertArrayEquals(new byte[]{2, 'h', '2'}, helper.serializeHeaders(List.of(HttpProtocol.HTTP_1_0, HttpProtocol.HTTP_2)));
        assertEquals(0, helper.serializeHeaders(List.of()).length);
    }

    @Test
    public void cardShadowSizeSetsThePadding() {
        CardView card = new CardView(Robolectric.buildActivity(Activity.class).setup().get());
        card.setUseCompatPadding(true);
        RoundRectBackground background = new RoundRectBackground(0, 8f);
        int[] invalidations = {0};
        background.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidations[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        CardViewDelegateImpl delegate = new CardViewDelegateImpl(card, background);
        helper.setRadius(delegate, 4f);
        helper.setRadius(delegate, 4f);
        // Setting the same 4f radius twice invalidates the background only once.
        assertEquals(1, invalidations[0]);
        assertEquals(4f, helper.getRadius(delegate), 0f);
        assertEquals(8f, helper.getMaxRadius(delegate), 0f);
        // With compat padding and corner-overlap prevention on, the card is padded 7 at the sides
        // and 9 at top and bottom; turning overlap prevention off gives 4 and 6, and turning
        // compat padding off gives 0.
        assertEquals(List.of(7, 9, 7, 9), List.of(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
        card.setPreventCornerOverlap(false);
        helper.setRadius(delegate, 4f);
        assertEquals(List.of(4, 6), List.of(card.getPaddingLeft(), card.getPaddingTop()));
        card.setUseCompatPadding(false);
        helper.setRadius(delegate, 4f);
        assertEquals(List.of(0, 0), List.of(card.getPaddingLeft(), card.getPaddingTop()));
        // Each setRadius after a padding setting changed invalidated again, bringing the count
        // from 1 to 3.
        assertEquals(3, invalidations[0]);
    }

    @Test
    public void conscryptVersionAndDalvikAreDetected() {
        // These pin the detected version at 2.5.2: a lower major passes whatever the minor and
        // patch, while 2.5.3 and 3.0.0 fail.
        assertTrue(helper.isConscryptAtLeast(2, 5, 2));
        assertTrue(helper.isConscryptAtLeast(1, 99, 99));
        assertFalse(helper.isConscryptAtLeast(2, 5, 3));
        assertFalse(helper.isConscryptAtLeast(3, 0, 0));
        // java.vm.name is JVM-wide, so it is saved and restored in finally; isDalvik follows its
        // value.
        String vm = System.getProperty("java.vm.name");
        assertFalse(helper.isDalvik());
        try {
            System.setProperty("java.vm.name", "Dalvik");
            assertTrue(helper.isDalvik());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Test
    public void passThroughRolesKeepNothing() throws Exception {
        // get makes a fresh bitmap of the requested size, getDirty returns another object, put
        // recycles what it is given, and the maximum size is 0, so no bitmap is kept.
        Bitmap b = helper.get(10, 20, Bitmap.Config.ARGB_8888);
        assertEquals(List.of(10, 20), List.of(b.getWidth(), b.getHeight()));
        assertNotSame(b, helper.getDirty(10, 20, Bitmap.Config.ARGB_8888));
        helper.put(b);
        assertTrue(b.isRecycled());
        assertEquals(0, helper.getMaxSize());
        assertEquals("42", helper.convert(42));
        assertSame(Strategies.DEFAULT, helper.strategyFor(null));
        resource.Resource r = () -> "x";
        assertSame(r, helper.transformResource(r, null));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        helper.update(new byte[]{1}, "v", digest);
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", ByteString.of(digest.digest()).hex());
        assertFalse(helper.onOpenSubMenu(null));
    }

    @Test
    public void factoryMakesFragmentManagerViewModels() {
        // Whatever class is requested, create builds a new FragmentManagerViewModel on every call.
        ViewModel first = helper.create(ViewModel.class);
        assertEquals("androidx.fragment.app.FragmentManagerViewModel", first.getClass().getName());
        assertNotSame(first, helper.create(ViewModel.class));
    }

    @Test
    public void taskResultsAndFailuresAreReported() {
        // A Boolean result and a failed task are both accepted, but a String result throws
        // ClassCastException, so the result is read as a Boolean.
        helper.onComplete(Tasks.forResult(true));
        helper.onComplete(Tasks.forException(new Exception("x")));
        assertThrows(ClassCastException.class, () -> helper.onComplete(Tasks.forResult("x")));

        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes printed text land in out at once, and System.err is restored in finally
        // even if onFailure throws.
        System.setErr(new PrintStream(out, true));
        try {
            helper.onFailure(new Exception("boom"));
        } finally {
            System.setErr(err);
        }
        // The output opens with the exception's text and ends with a fixed line.
        assertTrue(out.toString().startsWith("java.lang.Exception: boom"));
        assertTrue(out.toString().endsWith("failedloadidss falier = null" + System.lineSeparator()));

        List<LogRecord> records = new ArrayList<>();
        // logMessage must log at INFO on the okhttp3.OkHttpClient logger; the handler is removed
        // before asserting so it collects nothing later.
        Logger logger = Logger.getLogger("okhttp3.OkHttpClient");
        Handler handler = new Handler() {
            public void publish(LogRecord r) { records.add(r); }
            public void flush() { }
            public void close() { }
        };
        logger.addHandler(handler);
        helper.logMessage("hello");
        logger.removeHandler(handler);
        assertEquals("hello", records.get(0).getMessage());
        assertEquals(java.util.logging.Level.INFO, records.get(0).getLevel());
    }

    @Test
    public void bodyIsReadWholeAndAlwaysClosed() throws Exception {
        // source throws once the body has been closed, so a second read of the same body fails.
        int[] closes = {0};
        ResponseBody hello = ResponseBody.create("hello", MediaType.get("text/plain"));
        ResponseBody failing = new ResponseBody() {
            public MediaType contentType() { return hello.contentType(); }
            public long contentLength() { return hello.contentLength(); }
            public BufferedSource source() { if (closes[0] > 0) throw new IllegalStateException("read"); return hello.source(); }
            public void close() { closes[0]++; }
        };
        // convert reads the body and closes the original once; the returned body keeps the content
        // type and still yields hello after the original is closed, so its content was buffered.
        ResponseBody read = ((ResponseContent) ResponseBodyParser.INSTANCE.convert(new ResponseContent(failing))).body;
        assertEquals(1, closes[0]);
        assertEquals(hello.contentType(), read.contentType());
        assertEquals("hello", read.string());
        // Converting the closed body fails on read, yet close is still called, raising the count
        // to 2.
        assertThrows(IllegalStateException.class, () -> ResponseBodyParser.INSTANCE.convert(new ResponseContent(failing)));
        assertEquals(2, closes[0]);
    }
}
