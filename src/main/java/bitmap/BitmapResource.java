package bitmap;

import android.graphics.Bitmap;

/** A decoded bitmap with the pool it goes back to (Glide's BitmapResource). */
public final class BitmapResource implements resource.Resource {
    public final Bitmap bitmap;
    public final pool.BitmapSource pool;

    private BitmapResource(Bitmap bitmap, pool.BitmapSource pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResource obtain(Bitmap bitmap, pool.BitmapSource pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
