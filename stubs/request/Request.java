// Stand-in for Fast Android Networking's request (ANRequest; not served by any registry).
package request;

import java.util.Map;

public class Request {
    public final String url;
    public final Map<String, String> queryParams;
    public final int priority;
    // Response type ordinal + 1: 2 = JSON object.
    public int responseType;
    // Gets the answer: a listeners.JsonResponseListener.
    public Object listener;

    public Request(RequestBuilder builder) {
        url = builder.url;
        queryParams = builder.queryParams;
        priority = builder.priority;
    }
}
