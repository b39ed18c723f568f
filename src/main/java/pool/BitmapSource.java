package pool;

import android.graphics.Bitmap;

/** Hands out and takes back bitmaps (Glide's BitmapPool). */
public interface BitmapSource {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    int getMaxSize();

    void clearMemory();

    void trimMemory(int level);
}
