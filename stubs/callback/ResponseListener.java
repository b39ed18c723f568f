// Stand-in for the callback of the web-page check library (cloudflare-scrape-Android CfCallback,
// not served): onFail is named onError here, and the third argument is the URL to load.
package callback;

import java.net.HttpCookie;
import java.util.List;

public interface ResponseListener {
    void onSuccess(List<HttpCookie> cookieList, boolean hasNewUrl, String url);

    void onError(int code, String message);
}
