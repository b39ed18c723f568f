/*
 * Holds one OkHttp response body. close() releases its resources, and the body can't be read after
 * that.
 */
package http;

import okhttp3.ResponseBody;

/** A response body (OkHttp's ResponseBody). */
public final class ResponseContent {
    public final ResponseBody body;

    public ResponseContent(ResponseBody body) {
        this.body = body;
    }

    public void close() {
        body.close();
    }
}
