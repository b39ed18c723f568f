/*
 * Holds an Okio ByteString and exposes its length and reads of single bytes.
 */
package bytes;

import okio.ByteString;

/** Immutable bytes (Okio's ByteString). */
public final class ByteSequence {
    public final ByteString bytes;

    public ByteSequence(ByteString bytes) {
        this.bytes = bytes;
    }

    public byte getByte(int index) {
        // index must be from 0 to size() - 1; an index outside that range throws.
        return bytes.getByte(index);
    }

    public int size() {
        return bytes.size();
    }
}
