package strings;

import kotlin.text.StringsKt;

/** Kotlin string functions; the mask of Kotlin's default-argument calls is unused, every argument is given. */
public final class StringHelpers {
    public static boolean equalsText(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    public static boolean contains(CharSequence text, char c, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, c, ignoreCase);
    }
}
