// Stand-in for Fast Android Networking's GET request builder (not served by any registry).
package request;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    public final String url;
    public final Map<String, String> queryParams = new LinkedHashMap<>();
    // Priority ordinal + 1: 3 = HIGH.
    public int priority;

    public RequestBuilder(String url) {
        this.url = url;
    }
}
