/*
 * A width and height pair, both set once in the constructor and never changed.
 */
package media;

/** A width and height. */
public class MediaBounds {
    public final int width;
    public final int height;

    public MediaBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
