/*
 * One class stands in for several small callbacks: Transformer, VersionExtractor, Continuation,
 * SuccessContinuation, FailableConsumer and the reward listener. The shared static instances
 * differ only in kind. Each method switches on kind, and any kind without its own case falls to
 * that method's default. The interface the caller uses picks the method: kind 5 turns a crash
 * report into UTF-8 JSON bytes, while other kinds proto-encode a messaging event. Kinds 1 to 3
 * read target SDK, min SDK and device type, and other kinds read the installer package. The Task
 * continuations return fixed codes or completed null tasks.
 */
package app.download.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.at.savefromnet.fragments.DownloadMainFragment;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import org.apache.commons.lang3.Functions;

public final class FirebaseLambdaFunctions implements OnUserEarnedRewardListener, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, org.apache.commons.lang3.Functions.FailableConsumer {
   /**
    * Each constant is built once in the static block and holds no state besides kind, so the same
    * instance can be shared by every caller.
    */
   public static final FirebaseLambdaFunctions DEFAULT_CONVERTER;
   public static final FirebaseLambdaFunctions CONVERTER_ELEVEN;
   public static final FirebaseLambdaFunctions CONVERTER_TEN;
   public static final FirebaseLambdaFunctions CONFIG_CONTAINER_CONVERTER;
   public static final FirebaseLambdaFunctions CRASH_REPORT_ENCODER;
   public static final FirebaseLambdaFunctions DEVICE_TYPE;
   public static final FirebaseLambdaFunctions FETCH_RESPONSE_CONVERTER;
   public static final FirebaseLambdaFunctions INSTALLER_PACKAGE;
   public static final FirebaseLambdaFunctions MIN_SDK_VERSION;
   public static final FirebaseLambdaFunctions PROTO_EVENT_ENCODER;
   public static final FirebaseLambdaFunctions TARGET_SDK_VERSION;
   public static final FirebaseLambdaFunctions TASK_RESULT_CODE;
   public final int kind;

   static {
      PROTO_EVENT_ENCODER = new FirebaseLambdaFunctions(0);
      TARGET_SDK_VERSION = new FirebaseLambdaFunctions(1);
      MIN_SDK_VERSION = new FirebaseLambdaFunctions(2);
      DEVICE_TYPE = new FirebaseLambdaFunctions(3);
      INSTALLER_PACKAGE = new FirebaseLambdaFunctions(4);
      CRASH_REPORT_ENCODER = new FirebaseLambdaFunctions(5);
      TASK_RESULT_CODE = new FirebaseLambdaFunctions(6);
      FETCH_RESPONSE_CONVERTER = new FirebaseLambdaFunctions(7);
      DEFAULT_CONVERTER = new FirebaseLambdaFunctions(8);
      CONFIG_CONTAINER_CONVERTER = new FirebaseLambdaFunctions(9);
      CONVERTER_TEN = new FirebaseLambdaFunctions(10);
      CONVERTER_ELEVEN = new FirebaseLambdaFunctions(11);
   }

   public FirebaseLambdaFunctions(final int kind) {
      this.kind = kind;
   }

   @Override
   public Object apply(Object input) {
      switch (kind) {
         case 5:
            CrashlyticsReport report = (CrashlyticsReport) input;
            // reportToJson produces a String, and getBytes with UTF-8 turns it into the byte
            // payload.
            return DataTransportCrashlyticsReportSender.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
         default:
            MessagingClientEventExtension event = (MessagingClientEventExtension) input;
            // A null event fails here with a NullPointerException before any bytes are written.
            Objects.requireNonNull(event);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
               // An IOException from the encoder is swallowed, and whatever bytes were written
               // before it are returned.
               ProtoEncoderDoNotUse.encode(event, out);
            } catch (IOException e) {
            }
            return out.toByteArray();
      }
   }

   @Override
   public String extract(Object input) {
      // Each branch returns this empty default when the wanted value cannot be read or no case
      // matches.
      String VALUE = "";
      int sdkVersion = Build.VERSION.SDK_INT;
      switch (kind) {
         case 1:
            ApplicationInfo applicationInfo = ((Context) input).getApplicationInfo();
            return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : VALUE;

         case 2:
            ApplicationInfo applicationInfo2 = ((Context) input).getApplicationInfo();
            // minSdkVersion is read only from API 24 (N) on; on older devices the default is
            // returned.
            return applicationInfo2 != null && sdkVersion >= Build.VERSION_CODES.N ? String.valueOf(applicationInfo2.minSdkVersion) : VALUE;

         case 3:
            Context context = (Context) input;
            int sdkInt = Build.VERSION.SDK_INT;
            // Features are tested in order, tv, watch, auto, embedded, and the first match wins: a
            // device reporting both television and watch gives "tv". Automotive is tested only
            // from API 23 and embedded only from API 26.
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
               VALUE = "tv";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
               VALUE = "watch";
            } else if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
               VALUE = "auto";
            } else if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
               VALUE = "embedded";
            }
            return VALUE;

         default:
            Context ctx = (Context) input;
            PackageManager pm = ctx.getPackageManager();
            String installerPackageName = pm.getInstallerPackageName(ctx.getPackageName());
            // getInstallerPackageName can return null, for example for sideloaded apps, and that
            // case gives the default. Otherwise spaces and slashes become underscores, so "a b/c"
            // becomes "a_b_c".
            return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : VALUE;
      }
   }

   @Override
   public Object then(Task task) {
      switch (kind) {
         case 6:
            // The task is never inspected: kind 6 always yields -1 and every other kind yields
            // 403.
            return -1;
         default:
            return 403;
      }
   }

   @Override
   public Task then(Object response) {
      switch (kind) {
         // Both branches cast the response, which throws ClassCastException on a mismatched type,
         // and then return an already completed task whose result is null.
         case 9:
            ConfigContainer configContainer = (ConfigContainer)response;
            return Tasks.forResult(null);
         default:
            ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse)  response;
            return Tasks.forResult(null);
      }
   }

   @Override
   public void accept(Object obj) {
      // A non-Throwable argument fails the cast; otherwise Functions.rethrow throws, so this
      // method never returns normally.
      Functions.rethrow((Throwable)obj);
   }

   @Override
   public void onUserEarnedReward(@androidx.annotation.NonNull RewardItem item) {
      // The reward is forwarded to the static handler whatever kind this instance has.
      DownloadMainFragment.onRewardEarned(item);
   }
}
