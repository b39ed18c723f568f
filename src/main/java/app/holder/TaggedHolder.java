/*
 * Keeps an integer kind and three untyped slots (primary, secondary, tertiary) that each
 * constructor fills for one job, such as reading styled attributes, finding twilight times from a
 * location, measuring layout widgets, storing work ids in a database, sniffing image headers or
 * collecting matching HTML elements. Every method casts the slots to the types that its job's
 * constructor stored, so a method must only be called on a holder built for that job; otherwise
 * the casts throw ClassCastException. The kind value changes behaviour in toString, getImageType,
 * decodeBitmap and getLayout. Some jobs keep mutable state in a slot between calls, such as the
 * reused Measure, the twilight state or the pending lifecycle runnable.
 */
package app.holder;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.AppCompatDrawableManagerAccess;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.onesignal.OSLogWrapper;
import com.onesignal.OSSharedPreferencesWrapper;
import com.onesignal.OneSignalDbHelper;
import com.onesignal.OneSignalPrefs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import media.MediaSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import res.FontLoader;

/**
 * Implements many callback interfaces at once, but each override reads the slots for one job only,
 * so an instance fits only the interfaces that its constructor's layout supports.
 */
public class TaggedHolder implements  content.ContentInfo,
        types.TypeProvider,
        openhelper.HelperFactory,
        net.ResponseListener,
        bitmap.ImageReader,
        transcode.Transcoder,
        pool.Pool,
        net.ErrorListener,
        select.NodeVisitor,
        dispatch.CallbackWrapper {

    public static TaggedHolder instance;
    /**
     * Set once by the constructor that picked the slot layout; read by toString, getImageType,
     * decodeBitmap and getLayout to choose a branch.
     */
    public final int kind;
    /**
     * What each slot holds depends on the constructor; see the constructors for each kind's
     * layout.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Puts the context in primary and the given object in secondary, leaving tertiary null; the
     * attribute factories use it with a TypedArray and kind 2.
     */
    public TaggedHolder(Context context, Object secondary, int kind) {
        this.kind = kind;
        this.primary = context;
        this.secondary = secondary;
    }

    // Index of the match found after skipping n earlier matches, or -1.
    public static int indexOfNth(String source, String search, int n) {
        int index = -1;
        while (true) {
            // Each search starts one past the last hit, so overlapping matches count: for "aaa",
            // "aa" and n = 1 the hits are 0 then 1, and 1 is returned.
            index = source.indexOf(search, index + 1);
            // An n of zero or less returns the first hit, and running out of hits returns -1
            // before n reaches zero.
            if (n <= 0 || index == -1) {
                return index;
            }
            n--;
        }

    }

    /**
     * The holder owns the obtained TypedArray until recycleAttributes is called; the index-based
     * getters below must not be used after that.
     */
    public static TaggedHolder ofStyledAttributes(Context context, AttributeSet set, int[] attrs) {
        return new TaggedHolder(
                context,
                context.obtainStyledAttributes(set, attrs),
                2);
    }

    public static TaggedHolder ofStyledAttributesWithStyle(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TaggedHolder(
                context,
                context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes),
                2);
    }

    /**
     * Each index below is a position in the attrs array given when the holder was created, not a
     * resource id.
     */
    public String getStringAt(int i) {
        return ((TypedArray) secondary).getString(i);
    }

    public CharSequence getTextAt(int i) {
        return ((TypedArray) secondary).getText(i);
    }

    public boolean hasValueAt(int i) {
        return ((TypedArray) secondary).hasValue(i);
    }

    @Override
    public Uri getUri() {
        // getUri and getType read primary while getUriValue reads tertiary, so each works only for
        // a holder that stored those types there.
        return (Uri) primary;
    }

    @Override
    public Uri getUriValue() {
        return (Uri) tertiary;
    }

    @Override
    public Type getType() {
        return (Type) primary;
    }

    public outcome.Source buildInfluence(attribution.InfluenceType type, outcome.SourceBody directBody, outcome.SourceBody indirectBody, String ids) throws JSONException {
        // Ordinal 0 fills only the direct body and ordinal 1 fills only the indirect one; any
        // other ordinal returns null and leaves both bodies untouched.
        int ordinal = type.ordinal();
        outcome.Source influence = null;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // ids must be JSON array text such as ["a","b"]; anything else makes the JSONArray
                // constructor throw JSONException out of this method.
                indirectBody.notificationIds = new JSONArray(ids);
                influence = new outcome.Source(null, indirectBody);
            }
        } else {
            directBody.notificationIds = new JSONArray(ids);
            influence = new outcome.Source(directBody, null);
        }
        return influence;
    }

    /**
     * Same choice by ordinal as buildInfluence, but it sets iamIds and merges into an existing
     * Source: when n is given, only its matching side is replaced and the other side is kept.
     */
    public outcome.Source buildInfluenceInto(attribution.InfluenceType type, outcome.SourceBody directBody, outcome.SourceBody indirectBody, String ids, outcome.Source n) throws JSONException {
        int ordinal = type.ordinal();
        // For any ordinal other than 0 or 1, n is returned unchanged, which may be null.
        if (ordinal != 0) {
            if (ordinal == 1) {
                indirectBody.iamIds = new JSONArray(ids);
                if (n != null) {
                    n.indirect = indirectBody;
                } else {
                    n = new outcome.Source(null, indirectBody);
                }
            }
        } else {
            directBody.iamIds = new JSONArray(ids);
            if (n != null) {
                n.direct = directBody;
            } else {
                n = new outcome.Source(directBody, null);
            }
        }
        return n;
    }

    public ColorStateList getColorStateListAt(int i) {
        // A resource reference is resolved through AppCompatResources first; an inline color, a
        // missing value, or a null result falls through to the plain TypedArray lookup.
        if (((TypedArray) secondary).hasValue(i)) {
            int resourceId = ((TypedArray) secondary).getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList((Context) primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return ((TypedArray) secondary).getColorStateList(i);
    }


    public boolean getBooleanAt(int i, boolean defaultValue) {
        return ((TypedArray) secondary).getBoolean(i, defaultValue);
    }

    public int getResourceIdAt(int i, int defaultValue) {
        return ((TypedArray) secondary).getResourceId(i, defaultValue);
    }

    /**
     * Unlike getDrawableFromResource, this has no fallback: a missing value or a value that is not
     * a resource reference gives null.
     */
    public Drawable getCachedDrawable(int i) {
        if (((TypedArray) secondary).hasValue(i)) {
            int resourceId = ((TypedArray) secondary).getResourceId(i, 0);
            if (resourceId != 0) {
                AppCompatDrawableManager manager = AppCompatDrawableManager.get();
                Context context = (Context) primary;
                // Locks the shared drawable manager singleton so lookups through it from different
                // holders run one at a time.
                synchronized (manager) {
                    return AppCompatDrawableManagerAccess.getDrawable(manager, context, resourceId, true);
                }
            }
        }
        return null;
    }

    public Drawable getDrawableFromResource(int i) {
        if (((TypedArray) secondary).hasValue(i)) {
            int resourceId = ((TypedArray) secondary).getResourceId(i, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable((Context) primary, resourceId);
            }
        }
        // Reached when the attribute is absent or holds no resource id; TypedArray.getDrawable
        // returns null for an absent value.
        return ((TypedArray) secondary).getDrawable(i);
    }

    public float getDimensionAt(int i, float defaultValue) {
        return ((TypedArray) secondary).getDimension(i, defaultValue);
    }

    public int getDimensionPixelSizeAt(int i, int defaultValue) {
        return ((TypedArray) secondary).getDimensionPixelSize(i, defaultValue);
    }

    public int getDimensionPixelOffsetAt(int i, int defaultValue) {
        return ((TypedArray) secondary).getDimensionPixelOffset(i, defaultValue);
    }

    public int getColorAt(int i, int defaultValue) {
        return ((TypedArray) secondary).getColor(i, defaultValue);
    }

    public int getLayoutDimensionAt(int i, int defaultValue) {
        return ((TypedArray) secondary).getLayoutDimension(i, defaultValue);
    }

    public int getIntAt(int i, int defaultValue) {
        return ((TypedArray) secondary).getInt(i, defaultValue);
    }

    /**
     * Returns the TypedArray to the framework; the attribute getters must not run on this holder
     * afterwards.
     */
    public void recycleAttributes() {
        ((TypedArray) secondary).recycle();
    }

    public Typeface loadFont(int id, int style, compat.ResourceCallback familyCallback) {
        // The attribute must hold a font resource reference; without one, no loading is tried and
        // null is returned.
        int resourceId = ((TypedArray) secondary).getResourceId(id, 0);
        if (resourceId == 0) {
            return null;
        }
        // tertiary starts as null for an attribute holder and is lazily given one TypedValue,
        // which is then reused as scratch space by later loadFont calls.
        if (tertiary == null) {
            tertiary = new TypedValue();
        }
        Context context = (Context) primary;
        TypedValue value = (TypedValue) tertiary;
        // A restricted context gives null instead of loading the font.
        if (!context.isRestricted()) {
            return FontLoader.loadFont(
                    context,
                    resourceId,
                    value,
                    style,
                    familyCallback,
                    null,
                    true,
                    false);
        }
        return null;
    }

    /**
     * Kind 10: primary is the database and secondary the insert adapter. endTransaction runs in
     * finally, so the transaction is always closed, and it is committed only when insert returned
     * without throwing.
     */
    public void runInTransaction(work.SystemIdInfo info) {
        ((db.Database) primary).assertNotSuspending();
        ((db.Database) primary).beginTransaction();
        try {
            ((db.InsertAdapter) secondary).insert(info);
            ((db.Database) primary).setTransactionSuccessful();
        } finally {
            ((db.Database) primary).endTransaction();
        }
    }

    /**
     * Kind 4: the list in primary is cleared and refilled with every child whose horizontal or
     * vertical behaviour is 3, and the result stays in primary for later use rather than being
     * returned.
     */
    public void filterWidgets(widgets.WidgetContainer container) {
        ((ArrayList) primary).clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            widgets.Widget widget = (widgets.Widget) container.children.get(i);
            if (widget.getHorizontalBehavior() == 3 || widget.getVerticalBehavior() == 3) {
                ((ArrayList) primary).add(widget);
            }
        }
        container.updateHierarchy();
    }

    /**
     * Returns null when the provider is disabled or any exception is thrown, such as a
     * SecurityException from a missing permission; the failure is only logged at debug level.
     */
    public Location getLastKnownLocationFor(String provider) {
        try {
            if (((LocationManager) secondary).isProviderEnabled(provider)) {
                return ((LocationManager) secondary).getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }

    public Location getLastKnownLocation() {
        Location gpsLocation = null;
        // Each provider is queried only if its matching permission is granted; without coarse
        // permission networkLocation stays null, and without fine permission gpsLocation stays
        // null.
        Location networkLocation = PermissionChecker.checkSelfPermission((Context) primary, "android.permission.ACCESS_COARSE_LOCATION") == PermissionChecker.PERMISSION_GRANTED ? getLastKnownLocationFor("network") : null;
        if (PermissionChecker.checkSelfPermission((Context) primary, "android.permission.ACCESS_FINE_LOCATION") == PermissionChecker.PERMISSION_GRANTED) {
            gpsLocation = getLastKnownLocationFor("gps");
        }
        // With one fix missing, the other is returned, possibly null; with both present, the
        // strictly newer wins, so equal times such as 1000 and 1000 pick the network fix.
        return (gpsLocation == null || networkLocation == null) ?
                gpsLocation != null ? gpsLocation :
                networkLocation
                : gpsLocation.getTime() > networkLocation.getTime() ?
                gpsLocation :
                networkLocation;
    }

    /**
     * Min sizes are saved and set to zero while width and height are applied, then restored, so
     * the new size is raised only to the minimum read after that reset. The pass and graph
     * invalidation go to the container stored in tertiary, which need not be the argument.
     */
    public void updateBounds(widgets.WidgetContainer container, int pass, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.width = width;
        int currentMinWidth = container.minWidth;
        if (width < currentMinWidth) {
            container.width = currentMinWidth;
        }
        container.height = height;
        int currentMinHeight = container.minHeight;
        if (height < currentMinHeight) {
            container.height = currentMinHeight;
        }
        container.setMinWidth(minWidth);
        container.setMinHeight(minHeight);
        ((widgets.WidgetContainer) tertiary).pass = pass;
        ((widgets.WidgetContainer) tertiary).invalidateGraph();
    }

    /**
     * The Measure in secondary is shared by every call, so each field the measurer reads is
     * overwritten first, and measureStrategy is reset to 0 afterwards so a later measure does not
     * inherit it.
     */
    public boolean applyConstraints(measure.Measurer measurer, widgets.Widget widget, int strategy) {
        ((measure.Measure) secondary).horizontalBehavior = widget.getHorizontalBehavior();
        ((measure.Measure) secondary).verticalBehavior = widget.getVerticalBehavior();
        ((measure.Measure) secondary).horizontalDimension = widget.getWidth();
        ((measure.Measure) secondary).verticalDimension = widget.getHeight();
        ((measure.Measure) secondary).measuredNeedsSolverPass = false;
        ((measure.Measure) secondary).measureStrategy = strategy;
        boolean horizontalMatchConstraints = ((measure.Measure) secondary).horizontalBehavior == 3;
        boolean verticalMatchConstraints = ((measure.Measure) secondary).verticalBehavior == 3;
        // Behaviour 3 with a positive dimension ratio and default 4 on that axis is measured as
        // behaviour 1 instead; for example a width of behaviour 3 with ratio 1.5 and
        // matchConstraintDefaults[0] of 4 is passed on as 1.
        boolean horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0.0f;
        boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0.0f;
        if (horizontalUseRatio && widget.matchConstraintDefaults[0] == 4) {
            ((measure.Measure) secondary).horizontalBehavior = 1;
        }
        if (verticalUseRatio && widget.matchConstraintDefaults[1] == 4) {
            ((measure.Measure) secondary).verticalBehavior = 1;
        }
        // The measurer fills measuredWidth, measuredHeight and the baseline fields in the shared
        // Measure, and those are copied back onto the widget before returning.
        measurer.measure(widget, (measure.Measure) secondary);
        widget.setWidth(((measure.Measure) secondary).measuredWidth);
        widget.setHeight(((measure.Measure) secondary).measuredHeight);
        widget.hasBaseline = ((measure.Measure) secondary).measuredHasBaseline;
        widget.setBaselineDistance(((measure.Measure) secondary).measuredBaseline);
        ((measure.Measure) secondary).measureStrategy = 0;
        return ((measure.Measure) secondary).measuredNeedsSolverPass;
    }

    /**
     * Measures each child that is not a Guideline or Barrier and that the checks below do not
     * skip, passing strategy 0 to applyConstraints.
     */
    public void applyChildConstraints(widgets.WidgetContainer container) {
        int size = container.children.size();
        boolean optimizeDirect = container.isOptimizing(64);
        measure.Measurer measurer = container.measurer;
        for (int i = 0; i < size; i++) {
            widgets.Widget widget = (widgets.Widget) container.children.get(i);
            if (!(widget instanceof widgets.Guideline) && !(widget instanceof widgets.Barrier)) {
                Objects.requireNonNull(widget);
                // With optimization flag 64 set, a child whose horizontal and vertical runs are
                // both resolved is skipped, since its size is already known.
                if (optimizeDirect) {
                    measure.WidgetRun horizontalRun = widget.horizontalRun;
                    if (horizontalRun != null) {
                        measure.WidgetRun verticalRun = widget.verticalRun;
                        if (verticalRun != null && horizontalRun.dimension.resolved && verticalRun.dimension.resolved) {
                            continue;
                        }
                    }
                }
                int horizontal = widget.getBehavior(0);
                int vertical = widget.getBehavior(1);
                // A child with behaviour 3 on both axes, and neither match default equal to 1, is
                // left for the solver and not measured here.
                boolean matched = horizontal == 3 && widget.matchDefaultWidth != 1 && vertical == 3 && widget.matchDefaultHeight != 1;
                boolean skip;
                // With flag 1 set, one axis of behaviour 3 with match default 0, when the other
                // axis is not 3 and no dimension dangles, also skips: horizontal 3 with default 0
                // and vertical 1 sets matched, and with no ratio skip becomes true.
                if (!matched && container.isOptimizing(1)) {
                    if (horizontal == 3 && widget.matchDefaultWidth == 0 && vertical != 3 && !widget.hasDanglingDimension()) {
                        matched = true;
                    }
                    if (vertical == 3 && widget.matchDefaultHeight == 0 && horizontal != 3 && !widget.hasDanglingDimension()) {
                        matched = true;
                    }
                    // Any axis of behaviour 3 combined with a positive ratio forces a skip
                    // whatever matched says; when neither axis is 3, or the ratio is not positive,
                    // skip follows matched.
                    if (horizontal != 3 && vertical != 3 || !(widget.dimensionRatio > 0.0f)) {
                        skip = matched;
                    } else {
                        skip = true;
                    }
                } else {
                    skip = matched;
                }
                if (!skip) {
                    applyConstraints(measurer, widget, 0);
                }
            }
        }
        int childCount = ((ConstraintLayout) measurer.layout).getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((ConstraintLayout) measurer.layout).getChildAt(i);
        }
        int helperCount = measurer.helpers().size();
        if (helperCount > 0) {
            for (int i = 0; i < helperCount; i++) {
                androidx.constraintlayout.widget.ConstraintHelper layoutHelper = measurer.helpers().get(i);
                Objects.requireNonNull(layoutHelper);
            }
        }
    }

    /**
     * Kind 7: a runnable still pending from an earlier call is run directly first, so its event is
     * dispatched before the new one, and the new runnable goes to the front of the handler queue
     * ahead of other messages.
     */
    public void postLatest(Lifecycle.Event event) {
        if (tertiary != null) {
            ((ServiceLifecycleDispatcher.DispatchRunnable) tertiary).run();
        }
        tertiary = new ServiceLifecycleDispatcher.DispatchRunnable((LifecycleRegistry) primary, event);
        ((Handler) secondary).postAtFrontOfQueue(((ServiceLifecycleDispatcher.DispatchRunnable) tertiary));
    }

    public boolean isStateValid() {
        // Kind 1: the twilight state counts as current while the clock has not passed the
        // nextUpdate time set by updateLocation.
        return ((TwilightState) tertiary).nextUpdate > System.currentTimeMillis();
    }

    public void invalidateWith(updates.Update update) {
        ((state.StateHolder) primary).apply(update);
        if (tertiary != null) {
            ((render.RenderView) tertiary).invalidate();
        }
    }

    /**
     * The next update falls one minute after the next sunrise or sunset. With sunrise 06:00 and
     * sunset 20:00: at 14:00 it is 20:01, at 21:00 it is tomorrow's sunrise plus one minute, and
     * at 05:00 it is 06:01.
     */
    public void updateLocation(Location location) {
        TwilightState twilightState = (TwilightState) tertiary;
        long currentTimeMillis = System.currentTimeMillis();
        if (TwilightCalculator.instance == null) {
            TwilightCalculator.instance = new TwilightCalculator();
        }
        TwilightCalculator calculator = TwilightCalculator.instance;

        calculator.calculate(currentTimeMillis - DateUtils.DAY_IN_MILLIS, location.getLatitude(), location.getLongitude());
        // isNight and today's sunrise and sunset are taken from this call for the current time,
        // before the next call overwrites the calculator's fields.
        calculator.calculate(currentTimeMillis, location.getLatitude(), location.getLongitude());
        boolean isNight = calculator.state == 1;
        long todaySunrise = calculator.sunrise;
        long todaySunset = calculator.sunset;

        calculator.calculate(currentTimeMillis + DateUtils.DAY_IN_MILLIS, location.getLatitude(), location.getLongitude());
        long tomorrowSunrise = calculator.sunrise;
        // If today has no sunrise or sunset (either reported as -1), the next update is fixed at
        // twelve hours ahead: 43,200,000 ms is 12 × 60 × 60 × 1000.
        long nextUpdate = todaySunrise != -1L && todaySunset != -1L
                ? (currentTimeMillis > todaySunset ? tomorrowSunrise : currentTimeMillis > todaySunrise ? todaySunset : todaySunrise) + DateUtils.MINUTE_IN_MILLIS
                : currentTimeMillis + 43200000L;
        twilightState.isNight = isNight;
        twilightState.nextUpdate = nextUpdate;
    }

    /**
     * A null body adds nothing; otherwise the IAM ids are added before the notification ids, each
     * tagged with its channel.
     */
    public void addAllInfluences(List list, outcome.SourceBody body) {
        if (body != null) {
            // These fields hold the JSONArray values set by buildInfluence and buildInfluenceInto.
            JSONArray iamIds = (JSONArray) body.iamIds;
            JSONArray notificationIds = (JSONArray) body.notificationIds;
            addInfluences(list, iamIds, attribution.Channel.IAM);
            addInfluences(list, notificationIds, attribution.Channel.NOTIFICATION);
        }
    }

    /**
     * A null array adds nothing, and an element that getString rejects is logged and skipped while
     * the rest are still added.
     */
    public void addInfluences(List list, JSONArray ids, attribution.Channel channel) {
        if (ids != null) {
            int length = ids.length();
            for (int i = 0; i < length; i++) {
                try {
                    String influenceId = ids.getString(i);
                    check.Preconditions.checkNotNull(influenceId, "influenceId");
                    list.add(new outcome.Influence(influenceId, channel));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the outcomes-v2 flag with a default of false, so a missing key counts as disabled; a
     * holder without a preferences wrapper in tertiary throws NullPointerException at the check.
     */
    public boolean isOutcomesV2ServiceEnabled() {
        OSSharedPreferencesWrapper prefs = (OSSharedPreferencesWrapper) tertiary;
        String prefsName = OneSignalPrefs.PREFS_ONESIGNAL;
        Objects.requireNonNull(prefs);
        return OneSignalPrefs.getBool(
                prefsName,
                "PREFS_OS_OUTCOMES_V2",
                false
        );
    }

    public RelativeLayout getLayout() {
        RelativeLayout view;
        // Every case, including the default, returns primary cast to RelativeLayout, so kind makes
        // no difference to the result.
        switch (kind) {
            case 14:
                view = (RelativeLayout) primary;
                break;
            case 15:
                view = (RelativeLayout) primary;
                break;
            case 16:
                view = (RelativeLayout) primary;
                break;
                default:
                    view = (RelativeLayout) primary;
        }

        return view;
    }

    /**
     * secondary must be a URL string containing "status"; the id is the text after the first "/"
     * that follows it, cut at "?" when present, so ".../status/123?s=20" gives "123".
     */
    public void fetchTwitterVideo() {
        request.RequestBuilder builder = new request.RequestBuilder("https://media-fetch.example/fetch/index.php");

        String url = (String) secondary;
        String statusId;

        if (!url.contains("?")) {
            String fromStatus = url.substring(url.indexOf("status"));
            statusId = fromStatus.substring(fromStatus.indexOf("/") + 1);
        } else {
            String fromStatus = url.substring(url.indexOf("status"));
            statusId = fromStatus.substring(fromStatus.indexOf("/") + 1, fromStatus.indexOf("?"));
        }
        builder.queryParams.put("id", statusId);
        builder.priority = 3;
        request.Request initializeTwitterConnection = new request.Request(builder);
        // The response is routed back to this holder through a listener adapter with tag 1, and
        // the request is queued on the shared request queue with priority 3.
        listener.ListenerAdapter initiator = new listener.ListenerAdapter(this, 1);
        initializeTwitterConnection.responseType = 2;
        initializeTwitterConnection.listener = initiator;
        queue.RequestQueue.getInstance().add(initializeTwitterConnection);
    }

    /**
     * Expects {"data":{"sources":...}}. Any parse failure is reported through the LoadHandler in
     * primary, the screen that started the fetch (secondary holds its address).
     */
    @Override
    public void onSourcesLoaded(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            String sources = data.getString("sources");
            // The sources string is handed on together with a relay that wraps this holder with
            // tag 14; primary must be a Context here and also a LoadHandler for the failure path.
            new tasks.MultiTask(29).loadSources(
                    (Context) primary,
                    sources,
                    new callback.Relay(this, 14)
            );
        } catch (JSONException e) {
            e.printStackTrace();
            ((screens.LoadHandler) primary).onFailure();
        }


    }

    /**
     * Every network error takes the same failure path as a parse error.
     */
    @Override
    public void onError(ANError aNError) {
        ((screens.LoadHandler) primary).onFailure();
    }

    @Override
    public Object getInfo() {
        return null;
    }

    @Override
    public void onRemoved(nodes.Node node, int depth) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Reuses an instance from the pool in tertiary and asks the factory in primary only when the
     * pool is empty, logging each new creation at verbose level.
     */
    @Override
    public Object acquire() {
        Object instance = ((pool.Pool) tertiary).acquire();
        if (instance == null) {
            instance = ((pooling.Factory) primary).create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }
        // A Poolable is marked as not released while in use; addToCollection sets the flag again
        // when it comes back.
        if (instance instanceof pooling.Poolable) {
            ((pooling.Poolable) instance).getVerifier().released = false;
        }
        return instance;
    }

    /**
     * Kind 28: only elements are tested, each against the root in primary by the evaluator in
     * tertiary; the constructor leaves secondary null, so the result list must be set there before
     * traversal starts.
     */
    @Override
    public void collectMatching(nodes.Node node, int depth) {
        if (node instanceof nodes.Element) {
            nodes.Element element = (nodes.Element) node;
            if (((select.Evaluator) tertiary).matches((nodes.Element) primary, element)) {
                ((html.HtmlElementList) secondary).add(element);
            }
        }
    }

    /**
     * Kind 10: tertiary is the shared delete statement. A null id is bound as SQL NULL, and on
     * failure the transaction is ended without success, which rolls it back, the statement is
     * released, and the error is rethrown.
     */
    public void deleteByKey(String id) {
        ((db.Database) this.primary).assertNotSuspending();
        sqlite.Statement statement = ((db.SharedStatement) this.tertiary).acquire();
        if (id == null) {
            statement.delegate.bindNull(1);
        } else {
            statement.delegate.bindString(1, id);
        }
        ((db.Database) this.primary).beginTransaction();
        try {
            statement.execute();
            ((db.Database) this.primary).setTransactionSuccessful();
        } catch (Throwable e) {
            ((db.Database) this.primary).endTransaction();
            ((db.SharedStatement) this.tertiary).release(statement);
            throw e;
        }
        ((db.Database) this.primary).endTransaction();
        // On success the statement is given back by clearing the shared lock, but only when it is
        // the shared instance and not a separately created one.
        db.SharedStatement shared = (db.SharedStatement) this.tertiary;
        if (statement == shared.statement) {
            shared.lock.set(false);
        }
    }

    public work.SystemIdInfo findSystemIdInfo(String workSpecId) {
        work.SystemIdInfo info;
        db.Query query = db.Query.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        // A null id is bound as NULL, and since "work_spec_id = NULL" never holds in SQL, such a
        // lookup always returns null.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        ((db.Database) this.primary).assertNotSuspending();
        Cursor cursor = db.DBUtil.query((db.Database) this.primary, query, false, null);
        try {
            // Both column indexes are resolved before reading; a missing column throws instead of
            // reading the wrong field.
            int workSpecIdColumn = compat.ResourceCallback.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdColumn = compat.ResourceCallback.getColumnIndexOrThrow(cursor, "system_id");
            // Only the first row is read; an empty result gives null.
            if (cursor.moveToFirst()) {
                info = new work.SystemIdInfo(cursor.getString(workSpecIdColumn), cursor.getInt(systemIdColumn));
            } else {
                info = null;
            }
            return info;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Wraps the helper made by the factory in tertiary in a file-backed helper named by the string
     * in primary and located by the File in secondary, taking the schema version from the config's
     * callback.
     */
    @Override
    public openhelper.OpenHelper create(openhelper.HelperConfig config) {
        return new db.FileOpenHelper(
                config.context,
                (String) primary,
                (File) secondary,
                config.callback.version,
                ((openhelper.HelperFactory) tertiary).create(config));
    }

    public store.Registry getOrCreateState() {
        // The registry is created lazily on first use and then shared, in the same way as in the
        // kind 25 constructor.
        if (((state.StateHolder) primary).value == null) {
            ((state.StateHolder) this.primary).value = new store.Registry();
        }
        return (store.Registry) ((state.StateHolder) this.primary).value;
    }

    @Override
    public resource.Resource transformResource(resource.Resource drawableResource, load.Options options) {
        Drawable drawable = (Drawable) drawableResource.get();

        // A bitmap drawable's bitmap is wrapped as a bitmap resource backed by the pool in primary
        // and sent to the transcoder in secondary.
        if ((drawable instanceof BitmapDrawable)) {
            return ((transcode.Transcoder) secondary).transformResource(bitmap.BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (pool.BitmapSource) primary), options);
        }
        // A GIF drawable goes unchanged to the transcoder in tertiary; any other drawable type
        // gives null.
        if ((drawable instanceof gif.GifDrawable)) {
            return ((transcode.Transcoder) tertiary).transformResource(drawableResource, options);
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            // Kind 3 prints nine strength values and then the variable itself; with primary null,
            // as the kind 3 constructor leaves it, the result is "[ ] null".
            case 3:
                String text = "[ ";
                solver.Variable variable = (solver.Variable) this.primary;
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        text = text + variable.strengths[i] + " ";
                    }
                }
                return text + "] " + this.primary;
        }

    }

    /**
     * The slot order differs from the constructor below: first goes to tertiary, second to primary
     * and third to secondary, so swapping the two overloads misplaces every value.
     */
    public TaggedHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.tertiary = first;
        this.primary = second;
        this.secondary = third;
    }

    /**
     * The marker argument only selects this overload; the values go to primary, secondary and
     * tertiary in argument order.
     */
    public TaggedHolder(Object first, Object second, Object third, int kind, text.Strings marker) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Kind 25: a fresh state holder gets a new registry right away, and the relay in secondary
     * links that registry to this holder; tertiary keeps the renderable.
     */
    public TaggedHolder(render.Renderable renderable) {
        this.kind = 25;
        this.tertiary = renderable;
        state.StateHolder holder = new state.StateHolder(11);
        this.primary = holder;
        if (holder.value == null) {
            holder.value = new store.Registry();
        }
        store.Registry registry = (store.Registry) holder.value;
        this.secondary = new callback.Relay(registry, this);
    }

    /**
     * Kind 26: keeps the source and its handle, and secondary starts with bounds of 0 by 0.
     */
    public TaggedHolder(MediaSource source) {
        this.kind = 26;
        this.primary = source;
        this.tertiary = source.getHandle();
        this.secondary = new media.MediaBounds(0, 0);
    }

    /**
     * Kind 10: the insert adapter and the delete statement are bound to the same database held in
     * primary, which runInTransaction, deleteByKey and findSystemIdInfo all use.
     */
    public TaggedHolder(db.Database database) {
        this.kind = 10;
        this.primary = database;
        this.secondary = new work.SystemIdInsertAdapter(this, database, 2);
        this.tertiary = new work.SystemIdDeleteStatement(this, database, 2);
    }


    /**
     * Kind 11: primary runs tasks one at a time on the given executor, secondary posts to the main
     * thread, and tertiary is a main-thread executor that refers back to this holder.
     */
    public TaggedHolder(Executor executor) {
        this.kind = 11;
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new mainthread.MainExecutor(this);
        this.primary = new serial.SerialExecutor(executor);
    }

    public TaggedHolder(LifecycleOwner owner) {
        this.kind = 7;
        this.primary = new LifecycleRegistry(owner);
        // The no-argument Handler binds to the looper of the constructing thread, so this
        // constructor must run on a thread that has one.
        this.secondary = new Handler();
    }

    /**
     * Kind 3 keeps two rows in tertiary and secondary and leaves primary null.
     */
    public TaggedHolder(solver.Row first, solver.Row second) {
        this.kind = 3;
        this.tertiary = first;
        this.secondary = second;
    }


    /**
     * Kind 19: null checks on the pool and the parser list throw with "Argument must not be null";
     * the stream is wrapped so each reader can rewind it to the start.
     */
    public TaggedHolder(InputStream inputStream, List list, recycle.ArrayPool arrayPool) {
        this.kind = 19;
        Objects.requireNonNull(arrayPool, "Argument must not be null");
        this.secondary = arrayPool;
        Objects.requireNonNull(list, "Argument must not be null");
        this.tertiary = list;
        this.primary = new InputStreamRewinder(inputStream, arrayPool);
    }

    /**
     * Kind 12 as a success result: data in primary and no error; the ANError constructor below is
     * the failure form.
     */
    public TaggedHolder(Object data) {
        this.kind = 12;
        this.primary = data;
        this.secondary = null;
    }

    public TaggedHolder(ANError error) {
        this.kind = 12;
        this.primary = null;
        this.secondary = error;
    }

    /**
     * Kind 5 starts with an empty copy-on-write list in secondary and an empty map in tertiary
     * beside the runnable.
     */
    public TaggedHolder(Runnable runnable) {
        this.kind = 5;
        this.secondary = new CopyOnWriteArrayList<>();
        this.tertiary = new HashMap<>();
        this.primary = runnable;
    }


    public TaggedHolder(nodes.Element root, select.Evaluator evaluator) {
        this.kind = 28;
        this.secondary = null;
        this.primary = root;
        this.tertiary = evaluator;
    }

    /**
     * Kind 24: isOutcomesV2ServiceEnabled reads the preferences wrapper stored in tertiary.
     */
    public TaggedHolder(OSLogWrapper logger, OneSignalDbHelper dbHelper, OSSharedPreferencesWrapper preferences) {
        this.kind = 24;
        this.primary = logger;
        this.secondary = dbHelper;
        this.tertiary = preferences;
    }

    /**
     * Kind 1: the twilight state in tertiary is written by updateLocation and read by
     * isStateValid, and the location methods use the context and manager.
     */
    public TaggedHolder(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.tertiary = new TwilightState();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 4: the list serves filterWidgets, the single Measure is reused by every
     * applyConstraints call, and the container in tertiary receives updateBounds.
     */
    public TaggedHolder(widgets.WidgetContainer container) {
        this.kind = 4;
        this.primary = new ArrayList<>();
        this.secondary = new measure.Measure();
        this.tertiary = container;
    }



    /**
     * Kind 20 uses a different slot order from kind 19: pool in primary, parser list in secondary,
     * rewinder in tertiary, which is the layout the default branches of getImageType and
     * decodeBitmap expect.
     */
    public TaggedHolder(ParcelFileDescriptor parcelFileDescriptor, List list, recycle.ArrayPool arrayPool) {
        this.kind = 20;
        Objects.requireNonNull(arrayPool, "Argument must not be null");
        this.primary = arrayPool;
        Objects.requireNonNull(list, "Argument must not be null");
        this.secondary = list;
        this.tertiary = new ParcelFileDescriptorRewinder(parcelFileDescriptor);

    }



    /**
     * Kind 9 holds two immutable empty lists, so adding to either throws
     * UnsupportedOperationException.
     */
    public TaggedHolder() {
        this.kind = 9;
        this.primary = Collections.emptyList();
        this.secondary = Collections.emptyList();
    }

    @Override
    public Object wrap(dispatch.Callback task) {
        Executor executor = (Executor) this.secondary;
        // With no executor in secondary the task is returned as it is; otherwise it is wrapped to
        // run on that executor.
        return executor != null ? new dispatch.ExecutorCallback(executor, task) : task;
    }

    @Override
    public boolean addToCollection(Object o) {
        // A Poolable is flagged as released before it is stored, matching the flag cleared in
        // acquire.
        if (o instanceof pooling.Poolable) {
            ((pooling.Poolable) o).getVerifier().released = true;
        }
        // Unless the task in secondary has kind 26, the object is cleared as a List before
        // pooling, so for those kinds it must be a List.
        switch (((tasks.MultiTask) this.secondary).kind) {
            case 26:
                break;
            default:
                ((List) o).clear();
                break;
        }
        return ((pool.Pool) this.tertiary).addToCollection(o);
    }

    @Override
    public ClipDescription getDescription() {
        return ((ClipDescription) this.secondary);
    }

    /**
     * Kind 20 tries each parser in list order. Every parser reads a fresh stream over a duplicate of
     * the file descriptor, and the first result other than UNKNOWN wins. An empty list, or no
     * match, gives UNKNOWN.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.kind) {
            default:
                List list = (List) this.secondary;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
                recycle.ArrayPool arrayPool = (recycle.ArrayPool) this.primary;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    load.HeaderParser parser = (load.HeaderParser) list.get(i);
                    bitmap.BufferedStream stream = null;
                    ImageHeaderParser.ImageType type;
                    try {
                        // dup gives a separate descriptor that the auto-closing stream closes, so
                        // closing each parser's stream leaves the rewinder's own descriptor open.
                        stream = new bitmap.BufferedStream(new ParcelFileDescriptor.AutoCloseInputStream(rewinder.rewindAndGet().dup()), arrayPool);
                        type = parser.getType(stream);
                    } catch (Throwable th) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // The descriptor is rewound after every attempt, also when the parser
                        // throws, before the error is rethrown.
                        rewinder.rewindAndGet();
                        throw th;
                    }
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                    // Rewound before the result is checked, so the next parser or a later decode
                    // starts from the beginning.
                    rewinder.rewindAndGet();
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
            case 19:
                // Kind 19 lets the utility run the parser list over the rewound stream using the
                // pool in secondary.
                return ImageHeaderParserUtils.getType((List) this.tertiary, ((InputStreamRewinder) this.primary).rewindAndGet(), (recycle.ArrayPool) this.secondary);
        }

    }


    /**
     * Kind 19 decodes the rewound stream; every other kind treats tertiary as a descriptor
     * rewinder, which only the kind 20 layout provides. Options such as inJustDecodeBounds pass
     * straight through, and that option makes the result null.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (kind) {
            case 19:
                return BitmapFactory.decodeStream(((InputStreamRewinder) primary).rewindAndGet(), null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) tertiary).rewindAndGet().getFileDescriptor(), null, options);
        }
    }


}
