/*
 * Implements Glide's array pool by passing every call to one LruArrayPool made with its default
 * size limit. The deprecated put that takes a class ignores the class and stores the array the
 * same way as the single-argument put.
 */
package recycle;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/** Glide's pool of byte and int arrays, handed on to its LruArrayPool. */
public class ArrayPool implements com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
    private final LruArrayPool pool = new LruArrayPool();

    @Override
    public <T> void put(T array) {
        pool.put(array);
    }

    @Override
    @Deprecated
    public <T> void put(T array, Class<T> arrayClass) {
        pool.put(array);
    }

    @Override
    public <T> T get(int size, Class<T> arrayClass) {
        // get may return a pooled array longer than size, while getExact returns only one of
        // exactly that length. When the pool has no match, each of them returns a newly allocated
        // array.
        return pool.get(size, arrayClass);
    }

    @Override
    public <T> T getExact(int size, Class<T> arrayClass) {
        return pool.getExact(size, arrayClass);
    }

    @Override
    public void clearMemory() {
        pool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
