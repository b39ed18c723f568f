/*
 * Forwards a null check to Kotlin's Intrinsics, which throws a NullPointerException naming
 * expression when value is null.
 */
package check;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks. */
public final class Preconditions {
    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
