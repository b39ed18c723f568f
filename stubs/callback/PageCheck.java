// Stand-in for the web-page check of the cloudflare-scrape-Android library (not served): requests
// the page over HTTP off the main thread and answers the listener on the main thread.
package callback;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PageCheck {
    private final String url;

    public PageCheck(String url) {
        this.url = url;
    }

    public void run(ResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                int code = c.getResponseCode();
                if (code >= 400) {
                    String message = c.getResponseMessage();
                    c.disconnect();
                    main.post(() -> listener.onError(code, message));
                    return;
                }
                List<HttpCookie> cookies = new ArrayList<>();
                List<String> headers = c.getHeaderFields().get("Set-Cookie");
                if (headers != null) {
                    for (String h : headers) cookies.addAll(HttpCookie.parse(h));
                }
                String finalUrl = c.getURL().toString();
                c.disconnect();
                main.post(() -> listener.onSuccess(cookies, !finalUrl.equals(url), finalUrl));
            } catch (Exception e) {
                main.post(() -> listener.onError(-1, String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
