/*
 * Wraps a jsoup request so that headers are set through one call. setHeader changes the wrapped
 * request itself, which PageConnection takes from its connection, so the header goes out with that
 * connection.
 */
package helpers;

import org.jsoup.Connection;

/** jsoup's Connection.Request; setHeader is its header(name, value). */
public class RequestOptions {
    public final Connection.Request request;

    public RequestOptions(Connection.Request request) {
        this.request = request;
    }

    public void setHeader(String name, String value) {
        request.header(name, value);
    }
}
