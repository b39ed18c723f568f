/*
 * Makes a StringBuilder that starts with the given text; a null start throws NullPointerException.
 */
package builders;

public final class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
