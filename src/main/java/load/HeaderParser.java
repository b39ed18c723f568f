/*
 * Implements Glide's image header parsing by passing every call, for both stream and byte buffer
 * input, to one DefaultImageHeaderParser. getType detects the image format from the leading bytes.
 * getOrientation reads the EXIF orientation and uses the supplied array pool for its temporary
 * buffers.
 */
package load;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads an image's type from its header, handed on to Glide's DefaultImageHeaderParser. */
public class HeaderParser implements ImageHeaderParser {
    private final ImageHeaderParser parser = new DefaultImageHeaderParser();

    @Override
    public ImageType getType(InputStream is) throws IOException {
        return parser.getType(is);
    }

    @Override
    public ImageType getType(ByteBuffer byteBuffer) throws IOException {
        return parser.getType(byteBuffer);
    }

    /**
     * Returns the EXIF orientation value, or Glide's unknown-orientation constant (-1) when the
     * image has none.
     */
    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
        return parser.getOrientation(is, byteArrayPool);
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException {
        return parser.getOrientation(byteBuffer, byteArrayPool);
    }
}
