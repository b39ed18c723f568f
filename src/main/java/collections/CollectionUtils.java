/*
 * Returns an iterable's size when it is a Collection, otherwise defaultSize, through Kotlin's
 * helper.
 */
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
