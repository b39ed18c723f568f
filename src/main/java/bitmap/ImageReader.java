package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads an image's type and pixels from one source (Glide's ImageReader). */
public interface ImageReader {
    ImageHeaderParser.ImageType getImageType() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;
}
