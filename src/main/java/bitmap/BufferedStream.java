package bitmap;

import java.io.InputStream;

/** A buffered stream whose buffer comes from the array pool (RecyclableBufferedInputStream). */
public class BufferedStream extends com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream {
    public BufferedStream(InputStream in, recycle.ArrayPool arrayPool) {
        super(in, arrayPool);
    }
}
