package bitmap;

import android.graphics.Bitmap;

/** A decoded bitmap with the pool it goes back to (Glide's BitmapResource). */
public final class BitmapResource implements resource.Resource {
    public final Bitmap bitmap;
    public final recycle.BitmapPool pool;

    private BitmapResource(Bitmap bitmap, recycle.BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResource obtain(Bitmap bitmap, recycle.BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
