/*
 * Gives index-based access to a response's header pairs. name(i) and value(i) at the same index
 * form one header, for i from 0 to size() - 1. A repeated header name appears as separate pairs.
 */
package http;

import okhttp3.Headers;

/** Response headers, read through OkHttp's Headers. */
public final class HeaderList {
    public final Headers headers;

    public HeaderList(Headers headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    public String name(int index) {
        return headers.name(index);
    }

    public String value(int index) {
        return headers.value(index);
    }
}
