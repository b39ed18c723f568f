package pools;

import androidx.core.util.Pools;

/** A pool that keeps at most a given number of objects (core's Pools.SimplePool). */
public class BoundedPool extends Pools.SimplePool<Object> implements pool.Pool {
    public BoundedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean addToCollection(Object instance) {
        return release(instance);
    }
}
