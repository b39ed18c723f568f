package option;

import com.bumptech.glide.load.Option;

/** Adds an option's value to a cache key (Glide's Option.CacheKeyUpdater). */
public interface KeyUpdater extends Option.CacheKeyUpdater<Object> {
}
