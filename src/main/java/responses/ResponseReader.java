/*
 * Reads a response body's whole source into an in-memory buffer. It then wraps that buffer in a
 * new body with the same content type and length, so the copy no longer depends on the original
 * source.
 */
package responses;

import java.io.IOException;
import java.io.UncheckedIOException;

import http.ResponseContent;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Reads a body whole into memory (Retrofit's Utils.buffer). */
public final class ResponseReader {
    public static Object read(ResponseContent content) {
        ResponseBody body = content.body;
        Buffer buffer = new Buffer();
        try {
            body.source().readAll(buffer);
        } catch (IOException e) {
            // An I/O failure during the read is rethrown as an unchecked exception.
            throw new UncheckedIOException(e);
        }
        // The result is always a ResponseContent even though the declared return type is Object,
        // so callers cast it.
        return new ResponseContent(ResponseBody.create(buffer, body.contentType(), body.contentLength()));
    }
}
