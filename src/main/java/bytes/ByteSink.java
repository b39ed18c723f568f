package bytes;

import okio.Buffer;

/** Bytes written in order (Okio's Buffer); size is the byte count held. */
public final class ByteSink {
    public final Buffer buffer = new Buffer();
    public long size;

    public void writeInt(int i) {
        buffer.writeInt(i);
        size = buffer.size();
    }

    public void writeByte(int b) {
        buffer.writeByte(b);
        size = buffer.size();
    }

    public void writeUtf8(String text) {
        buffer.writeUtf8(text);
        size = buffer.size();
    }

    /** Moves every byte of the source to the end of this sink. */
    public void writeAll(ByteSink source) {
        buffer.write(source.buffer, source.buffer.size());
        size = buffer.size();
        source.size = 0;
    }

    public byte[] readByteArray() {
        byte[] bytes = buffer.readByteArray();
        size = 0;
        return bytes;
    }
}
