package content;

import android.content.ClipDescription;
import android.net.Uri;

/** Content a keyboard committed (InputContentInfoCompat's implementation). */
public interface ContentInfo {
    Uri getUri();

    Uri getUriValue();

    ClipDescription getDescription();

    Object getInfo();

    void onCancelled();
}
