/*
 * The single test builds an activity named by system properties and walks its decor view
 * recursively through print. It then draws the view into an ARGB bitmap and saves it as PNG. Only
 * when no activity class is given does it also check that the two gallery fragments inflated
 * views.
 */
package app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.at.savefromnet.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts a screen (the launcher by default, or -Dapp.activity=class with -Dapp.data=uri), prints its
 * view tree and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent intent = new Intent();
        String data = System.getProperty("app.data");
        // A data URI is set only when app.data is given; otherwise the intent carries none.
        if (data != null) intent.setData(Uri.parse(data));
        // The cast is unchecked, so a name that is not an Activity class is not caught here, while
        // a name that does not exist throws ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                System.getProperty("app.activity", "com.at.savefromnet.activities.MainActivity"));
        // setup drives the activity through its lifecycle to resume, and visible shows its window,
        // so the decor view is laid out and has a size for the bitmap below.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create parent
        // folders.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The check depends on the property, not the class, so naming MainActivity explicitly
        // skips it.
        if (activity instanceof FragmentActivity && System.getProperty("app.activity") == null) {
            FragmentActivity main = (FragmentActivity) activity;
            // A missing fragment makes this line throw NullPointerException rather than fail the
            // assertion.
            assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.image_gallery).getView());
            assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.audio_gallery).getView());
        }
    }

    private static void print(View view, String indent) {
        // Only positive ids are looked up and printed as #name, since View.NO_ID and other ids of
        // 0 or below have no resource entry.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so the indent shows the depth in the tree.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
