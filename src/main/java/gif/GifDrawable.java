/*
 * Lets Glide's animated GIF drawable be built from this package. The constructor passes the
 * decoder, the per-frame transformation, the target size and the first frame straight to Glide's
 * GifDrawable.
 */
package gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;

/** An animated GIF drawable (Glide's GifDrawable). */
public class GifDrawable extends com.bumptech.glide.load.resource.gif.GifDrawable {
    public GifDrawable(Context context, GifDecoder decoder, Transformation<Bitmap> transformation,
            int width, int height, Bitmap firstFrame) {
        super(context, decoder, transformation, width, height, firstFrame);
    }
}
