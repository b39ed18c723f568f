package pool;

/** A pool of reusable objects (Pools.Pool): acquire, or give one back. */
public interface Pool {
    Object acquire();

    boolean addToCollection(Object instance);
}
