package media;

/** A media surface; its handle is what is drawn on. */
public interface MediaSource {
    Object getHandle();
}
