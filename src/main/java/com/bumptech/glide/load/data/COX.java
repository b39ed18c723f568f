package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Glide's rewinders: a stream (aUx) or a file descriptor (aux) back at its start on each get. */
public final class COX {
    private final InputStreamRewinder streamRewinder;
    private final ParcelFileDescriptorRewinder descriptorRewinder;

    public COX(InputStream is, recycle.ArrayPool arrayPool) {
        streamRewinder = new InputStreamRewinder(is, arrayPool);
        descriptorRewinder = null;
    }

    public COX(ParcelFileDescriptor descriptor) {
        streamRewinder = null;
        descriptorRewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    public InputStream aUx() {
        try {
            return streamRewinder.rewindAndGet();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ParcelFileDescriptor aux() {
        try {
            return descriptorRewinder.rewindAndGet();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
