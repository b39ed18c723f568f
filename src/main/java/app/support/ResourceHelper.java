package app.support;

import android.graphics.Bitmap;

import androidx.appcompat.widget.CardViewDelegateImpl;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.EOFException;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.conscrypt.Conscrypt;

import builders.StringBuilders;
import bytes.ByteSequence;
import bytes.ByteSink;
import callbacks.SimpleCallback;
import card.CardViewOps;
import card.RoundRectBackground;
import card.ShadowPadding;
import collections.CollectionUtils;
import connection.ConnectionCallback;
import encode.Strategies;
import encode.Strategy;
import encode.StrategyOptions;
import encode.StrategySource;
import http.CachePolicy;
import http.HeaderList;
import http.HttpCallback;
import http.HttpProtocol;
import ids.IdLoader;
import intrinsics.Checks;
import logging.MessageLogger;
import menu.MenuCallback;
import menu.MenuModel;
import netutil.NetUtils;
import option.KeyUpdater;
import platform.PlatformLog;
import pool.BitmapSource;
import pools.BoundedPool;
import request.RequestCallback;
import resource.Resource;
import strings.StringHelpers;
import text.DirectionAlgorithm;
import load.Options;
import transcode.Transcoder;
import work.WorkCallback;

public class ResourceHelper implements ValueConverter, CardViewOps, DirectionAlgorithm, OnFailureListener, com.google.android.gms.tasks.OnCompleteListener, StrategySource, Transcoder, KeyUpdater, BitmapSource, MenuCallback, ViewModelProvider.Factory, MessageLogger, SimpleCallback, ConnectionCallback, WorkCallback, RequestCallback, HttpCallback {
    /**
     * Unlike the final instances below, this field is not given a value in its declaration.
     */
    public static ResourceHelper INSTANCE;
    public static final ResourceHelper sharedInstance = new ResourceHelper();
    public static final ResourceHelper cardInstance = new ResourceHelper();
    public static final ResourceHelper bitmapInstance = new ResourceHelper();
    public static final ResourceHelper cacheInstance = new ResourceHelper();
    public static final ResourceHelper previous = new ResourceHelper();
    public static final ResourceHelper trieInstance = new ResourceHelper();
    public static final BoundedPool trieBuffer = new BoundedPool(25);
    public static final ResourceHelper cardStateInstance = new ResourceHelper();
    public static final ResourceHelper headerInstance = new ResourceHelper();
    public static final ResourceHelper protocolInstance = new ResourceHelper();

    public ResourceHelper() {
    }

    /**
     * The argument is ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public ResourceHelper(Object obj) {
    }

    /**
     * Returns 0 when the first strong character is right-to-left, 1 when it is
     * left-to-right and 2 when no strong character was found.
     */
    @Override
    public int checkRtl(CharSequence charSequence, int start, int count) {
        // The end index is exclusive. When count is zero the loop never runs and 2 is returned.
        int end = count + start;
        char charAt;
        int state = 2;
        // The loop stops at the first character that moves state off 2, so only the first strong
        // character counts.
        while (start < end && state == 2) {
            charAt = charSequence.charAt(start);
            byte directionality = Character.getDirectionality(charAt);
            if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                state = 1;
            } else if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT) {
                if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    // Embedding and override marks count as strong in the same way as plain
                    // letters of their direction.
                    switch (directionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            state = 1;
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            state = 0;
                            break;
                        // Weak and neutral classes such as digits, spaces and punctuation leave
                        // state at 2, so the scan goes on. For "12 ab" the digits and the space
                        // keep 2, then 'a' gives 1.
                        default:
                            state = 2;
                            break;
                    }
                } else {
                    state = 0;
                }
            } else {
                state = 0;
            }
            start++;
        }
        return state;
    }

    @Override
    public Object convert(Object obj) {
        // Any object maps to its toString text. A null argument throws NullPointerException.
        return obj.toString();
    }

    @Override
    public Strategy strategyFor(StrategyOptions options) {
        return Strategies.DEFAULT;
    }

    @Override
    public void put(Bitmap bitmap) {
        // Bitmaps handed back are recycled at once instead of being kept for reuse, so the caller
        // must not touch them afterwards.
        bitmap.recycle();
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public Resource transformResource(Resource resource, Options options) {
        return resource;
    }

    @Override
    public int getMaxSize() {
        // Zero capacity fits the pool methods here, which keep nothing and allocate a new bitmap
        // for each request.
        return 0;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void reset() {
    }

    public boolean isConscryptAtLeast(int major, int minor, int patch) {
        // Versions compare as a major, minor, patch tuple, and the first part that differs
        // decides. For a current 2.5.1, asking for 2.4.9 gives true because minor 5 > 4, and
        // asking for 2.5.2 gives false because patch 1 < 2.
        Conscrypt.Version currentVersion = Conscrypt.version();
        if (currentVersion.major() != major) {
            return currentVersion.major() > major;
        }
        if (currentVersion.minor() != minor) {
            return currentVersion.minor() > minor;
        }
        return currentVersion.patch() >= patch;
    }

    /**
     * Writes a trie node for the keys in [fromIndex, toIndex) at the given byte position,
     * followed by its child nodes.
     */
    public void buildTrie(long nodeOffset, ByteSink sink, int byteIndex, List<ByteSequence> list, int fromIndex, int toIndex, List<Integer> values) {
        // The range [fromIndex, toIndex) must not be empty, and every key in it must be at least
        // byteIndex bytes long.
        if ((fromIndex < toIndex ? 1 : 0) == 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (int index = fromIndex; index < toIndex; index++) {
            if (!(list.get(index).size() >= byteIndex)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Comparing only the first and last keys relies on the list being sorted, so that keys
        // sharing a byte at byteIndex sit next to each other.
        ByteSequence firstByteString = list.get(fromIndex);
        ByteSequence lastByteString = list.get(toIndex - 1);
        int intValue;
        // A key that ends exactly at byteIndex is a prefix of the rest. Its value becomes this
        // node's own value and the key leaves the range.
        if (byteIndex == firstByteString.size()) {
            intValue = values.get(fromIndex).intValue();
            fromIndex++;
            firstByteString = list.get(fromIndex);
        } else {
            // -1 in the value slot means no key ends at this node.
            intValue = -1;
        }
        if (firstByteString.getByte(byteIndex) != lastByteString.getByte(byteIndex)) {
            // Select node: one entry per distinct byte at this position.
            int index = fromIndex + 1;
            int selectCount = 1;
            // Counts how many distinct bytes the range has at byteIndex. For bytes a, a, b, c the
            // count is 3.
            while (index < toIndex) {
                if (list.get(index - 1).getByte(byteIndex) != list.get(index).getByte(byteIndex)) {
                    selectCount++;
                }
                index++;
            }
            // Position just past this node, in 4-byte units. It is the sink's current length plus
            // nodeOffset, plus 2 header slots and one byte slot and one target slot per distinct
            // byte. That is where the child nodes will start. With an empty sink, nodeOffset 0 and
            // 3 distinct bytes it is 8.
            long trieSize = trieSize(sink) + nodeOffset + 2 + (selectCount * 2);
            sink.writeInt(selectCount);
            sink.writeInt(intValue);
            // Writes each distinct byte once, as an unsigned value from 0 to 255, in list order.
            for (int rangeIndex = fromIndex; rangeIndex < toIndex; rangeIndex++) {
                byte rangeByte = list.get(rangeIndex).getByte(byteIndex);
                if (rangeIndex == fromIndex || rangeByte != list.get(rangeIndex - 1).getByte(byteIndex)) {
                    sink.writeInt(rangeByte & 255);
                }
            }
            ByteSink childNodes = new ByteSink();
            // Handles one group of keys sharing the same byte per pass and writes one target slot
            // for each group.
            while (fromIndex < toIndex) {
                byte rangeByte = list.get(fromIndex).getByte(byteIndex);
                int rangeStart = fromIndex + 1;
                int rangeEnd = rangeStart;
                // Finds rangeEnd, the exclusive end of the group, stopping at toIndex or at the
                // first key whose byte differs.
                while (true) {
                    if (rangeEnd >= toIndex) {
                        rangeEnd = toIndex;
                        break;
                    } else if (rangeByte != list.get(rangeEnd).getByte(byteIndex)) {
                        break;
                    } else {
                        rangeEnd++;
                    }
                }
                // A group of one key that ends right after this byte stores its value inline. Any
                // other group points to a child node.
                if (rangeStart == rangeEnd && byteIndex + 1 == list.get(fromIndex).size()) {
                    sink.writeInt(values.get(fromIndex).intValue());
                } else {
                    // The child's position is the space already taken in childNodes plus the table
                    // end, written negated. Inline values are written unchanged.
                    sink.writeInt((int) (trieSize(childNodes) + trieSize) * -1);
                    buildTrie(trieSize, childNodes, byteIndex + 1, list, fromIndex, rangeEnd, values);
                }
                fromIndex = rangeEnd;
            }
            // Child nodes follow this node's table, which is why the position computed above
            // counted the whole table.
            sink.writeAll(childNodes);
            return;
        }
        // Scan node: the common prefix of all keys in the range.
        int min = Math.min(firstByteString.size(), lastByteString.size());
        int prefixEnd = byteIndex;
        int prefixLength = 0;
        while (prefixEnd < min && firstByteString.getByte(prefixEnd) == lastByteString.getByte(prefixEnd)) {
            prefixLength++;
            prefixEnd++;
        }
        // Position after this node: 2 header slots, the prefix bytes and one target slot.
        long trieSize2 = trieSize(sink) + nodeOffset + 2 + prefixLength + 1L;
        // The prefix length is written negated, while a select node starts with a positive byte
        // count. This lets a reader tell the two kinds of node apart.
        sink.writeInt(-prefixLength);
        sink.writeInt(intValue);
        for (int index = byteIndex; index < byteIndex + prefixLength; index++) {
            sink.writeInt(firstByteString.getByte(index) & 255);
        }
        // A single remaining key must end exactly where the prefix ends. Its value then closes the
        // node, and anything else throws IllegalStateException.
        if (fromIndex + 1 == toIndex) {
            if (prefixEnd == list.get(fromIndex).size()) {
                sink.writeInt(values.get(fromIndex).intValue());
                return;
            }
            throw new IllegalStateException("Check failed.");
        }
        ByteSink childNode = new ByteSink();
        // childNode is still empty here, so the target is just trieSize2, negated. The child goes
        // on from prefixEnd.
        sink.writeInt((int) (trieSize(childNode) + trieSize2) * -1);
        buildTrie(trieSize2, childNode, prefixEnd, list, fromIndex, toIndex, values);
        sink.writeAll(childNode);
    }

    @Override
    public void onComplete(Task task) {
        // Failed tasks are ignored. A successful task's result must be a Boolean, or the cast
        // throws ClassCastException.
        if (task.isSuccessful()) {
            boolean updated = ((Boolean) task.getResult()).booleanValue();
        }
    }

    public void logMessage(String message) {
        PlatformLog.logWithDefaults(PlatformLog.current, message, 0, null, 6, null);
    }

    @Override
    public void onFailure(Exception exc) {
        // Prints the stack trace first, then one line on standard error with IdLoader.status
        // appended.
        exc.printStackTrace();
        PrintStream printStream = System.err;
        StringBuilder message = StringBuilders.create("failedloadidss falier = ");
        message.append(IdLoader.status);
        printStream.println(message.toString());
    }

    public CachePolicy parseCacheControl(HeaderList headers) {
        int size = headers.size();
        // Cleared when the raw header value cannot stand for the whole policy.
        boolean canUseHeaderValue = true;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (StringHelpers.equalsText(name, "Cache-Control", true)) {
                // The first Cache-Control value is kept as the raw value, and a second one clears
                // the flag. Directives from every matching header are still merged into one
                // policy.
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    canUseHeaderValue = false;
                }
            } else {
                if (!StringHelpers.equalsText(name, "Pragma", true)) {
                    continue;
                }
                canUseHeaderValue = false;
            }
            // Example "max-age=60, no-cache": the first pass reads directive "max-age" and
            // parameter "60" and stops at the comma. The next pass reads an empty directive that
            // matches nothing. The last pass reads "no-cache" with no parameter.
            int pos = 0;
            while (pos < value.length()) {
                // A directive name runs up to the next '=', ',' or ';', or to the end of the
                // value.
                int delimiterOffset = delimiterOffset(value, "=,;", pos);
                String directive = StringHelpers.trim(value.substring(pos, delimiterOffset)).toString();
                String parameter;
                // Only '=' brings in a parameter. A comma, a semicolon or the end of the value
                // means the directive stands alone.
                if (delimiterOffset != value.length() && (value.charAt(delimiterOffset) != ',' && value.charAt(delimiterOffset) != ';')) {
                    delimiterOffset++;
                    // Skip spaces and tabs after '='.
                    int length = value.length();
                    while (true) {
                        if (delimiterOffset >= length) {
                            delimiterOffset = value.length();
                            break;
                        }
                        char charAt = value.charAt(delimiterOffset);
                        if (charAt != ' ' && charAt != '\t') {
                            break;
                        }
                        delimiterOffset++;
                    }
                    // A quoted parameter runs to the closing quote, or to the end of the value
                    // when no quote closes it, and the next scan resumes just past that quote.
                    if (delimiterOffset < value.length() && value.charAt(delimiterOffset) == '\"') {
                        delimiterOffset++;
                        int closingQuote = StringHelpers.indexOf(value, '\"', delimiterOffset, false, 4);
                        if (closingQuote == -1) closingQuote = value.length();
                        parameter = value.substring(delimiterOffset, closingQuote);
                        pos = closingQuote + 1;
                    } else {
                        // An unquoted parameter runs to the next ',' or ';' and is trimmed. The
                        // scan resumes on that delimiter.
                        pos = delimiterOffset(value, ",;", delimiterOffset);
                        String token = value.substring(delimiterOffset, pos);
                        parameter = StringHelpers.trim(token).toString();
                    }
                } else {
                    // Steps over the comma or semicolon. At the end of the value this moves pos
                    // past the length, which ends the loop.
                    delimiterOffset++;
                    pos = delimiterOffset;
                    parameter = null;
                }
                // Names match without regard to case. Unknown directives are ignored, and a
                // repeated one overwrites the earlier value.
                if (StringHelpers.equalsText("no-cache", directive, true)) {
                    noCache = true;
                } else if (StringHelpers.equalsText("no-store", directive, true)) {
                    noStore = true;
                } else if (StringHelpers.equalsText("max-age", directive, true)) {
                    // -1 is the fallback here and also the starting value, which stands for unset.
                    maxAgeSeconds = NetUtils.toNonNegativeInt(parameter, -1);
                } else if (StringHelpers.equalsText("s-maxage", directive, true)) {
                    sMaxAgeSeconds = NetUtils.toNonNegativeInt(parameter, -1);
                } else if (StringHelpers.equalsText("private", directive, true)) {
                    isPrivate = true;
                } else if (StringHelpers.equalsText("public", directive, true)) {
                    isPublic = true;
                } else if (StringHelpers.equalsText("must-revalidate", directive, true)) {
                    mustRevalidate = true;
                } else if (StringHelpers.equalsText("max-stale", directive, true)) {
                    // max-stale is the one numeric directive with Integer.MAX_VALUE rather than -1
                    // as its fallback.
                    maxStaleSeconds = NetUtils.toNonNegativeInt(parameter, Integer.MAX_VALUE);
                } else if (StringHelpers.equalsText("min-fresh", directive, true)) {
                    minFreshSeconds = NetUtils.toNonNegativeInt(parameter, -1);
                } else if (StringHelpers.equalsText("only-if-cached", directive, true)) {
                    onlyIfCached = true;
                } else if (StringHelpers.equalsText("no-transform", directive, true)) {
                    noTransform = true;
                } else if (StringHelpers.equalsText("immutable", directive, true)) {
                    immutable = true;
                }
            }
        }
        String cacheHeaderValue = !canUseHeaderValue ? null : headerValue;
        return new CachePolicy(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, cacheHeaderValue, null);
    }

    public void setRadius(CardViewDelegateImpl delegate, float radius) {
        RoundRectBackground background = getCardState(delegate);
        boolean useCompatPadding = delegate.cardView.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.getPreventCornerOverlap();
        // Bounds are rebuilt and the drawable is redrawn only when radius or either padding flag
        // changed. Padding is refreshed on every call.
        if (!(radius == background.radius && background.useCompatPadding == useCompatPadding && background.preventCornerOverlap == preventCornerOverlap)) {
            background.radius = radius;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        updatePadding(delegate);
    }

    public float getRadius(CardViewDelegateImpl delegate) {
        return getCardState(delegate).radius;
    }

    public RoundRectBackground getCardState(CardViewDelegateImpl delegate) {
        // Throws ClassCastException if the card background is some other drawable type.
        return (RoundRectBackground) delegate.cardBackground;
    }

    /**
     * Returns the first index at or after startIndex whose character is one of delimiters, or the
     * input length if there is none. ("a=b", "=,;", 0) gives 1.
     */
    public int delimiterOffset(String input, String delimiters, int startIndex) {
        int length = input.length();
        for (int index = startIndex; index < length; index++) {
            if (StringHelpers.contains(delimiters, input.charAt(index), false, 2)) {
                return index;
            }
        }
        return input.length();
    }

    public void updatePadding(CardViewDelegateImpl delegate) {
        // Without compat padding the card reserves no room for its shadow.
        if (!delegate.cardView.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float radius = getCardState(delegate).radius;
        float maxRadius = getCardState(delegate).maxRadius;
        // Rounds up so the integer padding is never smaller than the computed shadow size. The
        // same value goes on both sides of each axis.
        int horizontal = (int) Math.ceil(ShadowPadding.horizontalPadding(radius, maxRadius, delegate.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(ShadowPadding.verticalPadding(radius, maxRadius, delegate.getPreventCornerOverlap()));
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Each call allocates a new bitmap. getDirty below does the same.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public ViewModel create(Class cls) {
        // The requested class is ignored, and every call returns a new fragment-manager view
        // model.
        return androidx.fragment.app.FragmentViewModelAccess.newFragmentManagerViewModel(true);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public List<String> filterProtocols(List<? extends HttpProtocol> list) {
        ArrayList filtered = new ArrayList();
        for (HttpProtocol protocol : list) {
            // HTTP_1_0 entries are dropped. The rest keep their order, duplicates included, and
            // are mapped to their toString names.
            if (protocol != HttpProtocol.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList names = new ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            names.add(((HttpProtocol) it.next()).toString());
        }
        return names;
    }

    public boolean isDalvik() {
        // True only when the java.vm.name system property is exactly "Dalvik".
        return Checks.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    public long trieSize(ByteSink sink) {
        // Integer division turns the byte count into 4-byte units, which is the unit for every
        // offset buildTrie computes.
        return sink.size / 4;
    }

    public byte[] serializeHeaders(List<? extends HttpProtocol> list) throws EOFException {
        ByteSink sink = new ByteSink();
        // Each name is written as one length byte followed by its UTF-8 text. For the names "h2"
        // and "http/1.1" the output is 2, "h2", 8, "http/1.1".
        for (String name : filterProtocols(list)) {
            sink.writeByte(name.length());
            sink.writeUtf8(name);
        }
        return sink.readByteArray();
    }

    public float getMaxRadius(CardViewDelegateImpl delegate) {
        return getCardState(delegate).maxRadius;
    }
}
