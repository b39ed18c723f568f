package app.download.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.androidnetworking.error.ANError;
import com.at.savefromnet.R;
import com.at.savefromnet.activities.InstagramLoginActivity;
import com.at.savefromnet.activities.MainActivity;
import com.at.savefromnet.fragments.DownloadMainFragment;
import com.bumptech.glide.AUK_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.UndeclaredThrowableException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentTest {
    static class Report extends CrashlyticsReport { int a = 1; }

    private MainActivity activity;
    private DownloadMainFragment f;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        f = (DownloadMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.download_container);
    }

    private AlertDialog shown() {
        AlertDialog d = new AlertDialog.Builder(activity).setMessage("m").show();
        f.getBinding().NUT.setVisibility(View.VISIBLE);
        return d;
    }

    private String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dialogChoicesCloseOrOpenLogin() {
        AlertDialog d = shown();
        new InstagramDialogClickListener(f, 2).onClick(d, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        d = shown();
        new InstagramDialogClickListener(f, 7).onClick(d, DialogInterface.BUTTON_POSITIVE);
        assertFalse(d.isShowing());
        assertEquals(InstagramLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void firebaseHelpers() throws Exception {
        Context app = activity.getApplication();
        assertEquals(String.valueOf(app.getApplicationInfo().targetSdkVersion), FirebaseLambdaFunctions.TARGET_SDK_VERSION.extract(app));
        assertEquals("", FirebaseLambdaFunctions.DEVICE_TYPE.extract(app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", FirebaseLambdaFunctions.DEVICE_TYPE.extract(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android vending/beta");
        assertEquals("com.android_vending_beta", FirebaseLambdaFunctions.INSTALLER_PACKAGE.extract(app));

        MessagingClientEventExtension ext = MessagingClientEventExtension.newBuilder().setMessagingClientEvent(
                MessagingClientEvent.newBuilder().setProjectNumber(123).setMessageId("m1").setInstanceId("i1")
                        .setMessageType(MessagingClientEvent.MessageType.DATA_MESSAGE)
                        .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID).setPackageName("p").build()).build();
        assertArrayEquals(ext.toByteArray(), (byte[]) FirebaseLambdaFunctions.PROTO_EVENT_ENCODER.apply(ext));
        assertEquals("{\"a\":1}", new String((byte[]) FirebaseLambdaFunctions.CRASH_REPORT_ENCODER.apply(new Report()), "UTF-8"));

        assertEquals(-1, FirebaseLambdaFunctions.TASK_RESULT_CODE.then((Task) null));
        assertEquals(403, FirebaseLambdaFunctions.DEFAULT_CONVERTER.then((Task) null));
        assertNull(FirebaseLambdaFunctions.CONFIG_CONTAINER_CONVERTER.then((Object) new ConfigContainer()).getResult());

        IllegalStateException unchecked = new IllegalStateException();
        try { FirebaseLambdaFunctions.CONVERTER_TEN.accept(unchecked); fail(); } catch (IllegalStateException e) { assertSame(unchecked, e); }
        try { FirebaseLambdaFunctions.CONVERTER_TEN.accept(new IOException()); fail(); } catch (UncheckedIOException e) { }
        try { FirebaseLambdaFunctions.CONVERTER_TEN.accept(new Exception()); fail(); } catch (UndeclaredThrowableException e) { }

        int before = DownloadMainFragment.earnedRewards;
        FirebaseLambdaFunctions.CONVERTER_ELEVEN.onUserEarnedReward(() -> 5);
        assertEquals(before + 5, DownloadMainFragment.earnedRewards);
    }
}
