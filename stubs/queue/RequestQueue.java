// Stand-in for Fast Android Networking's request queue (ANRequestQueue; not served by any registry).
// Runs each GET off the main thread and answers on the main thread, failures as ANError.
package queue;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import listeners.JsonResponseListener;
import request.Request;

public class RequestQueue {
    public static RequestQueue instance;
    /** Setting: when set (e.g. "http://127.0.0.1:8080"), it replaces the scheme and host of every URL requested. */
    public static String base;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    public void add(Request request) {
        JsonResponseListener listener = (JsonResponseListener) request.listener;
        // Each request gets its own thread and its priority is ignored, unlike Fast Android
        // Networking, which runs requests on executors ordered by priority.
        Thread thread = new Thread(() -> {
            try {
                JSONObject answer = new JSONObject(get(request));
                main.post(() -> listener.onResponse(answer));
            } catch (Throwable e) {
                main.post(() -> listener.onError(new ANError(e)));
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static String get(Request request) throws Exception {
        StringBuilder url = new StringBuilder(base == null ? request.url : request.url.replaceFirst("^[a-z]+://[^/]+", base));
        char separator = '?';
        for (Map.Entry<String, String> param : request.queryParams.entrySet()) {
            url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                // A non-2xx answer becomes only an IOException wrapped in ANError, which here
                // carries no error code or body.
                throw new java.io.IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
