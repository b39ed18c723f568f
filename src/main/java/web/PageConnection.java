package web;

import helpers.RequestOptions;
import html.HtmlDocument;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/** A jsoup Connection under the names the app calls. */
public class PageConnection {
    /** Setting: when set (e.g. "http://127.0.0.1:8080"), it replaces the scheme and host of every URL opened. */
    public static String base;

    public final Connection connection;
    public final RequestOptions request;

    public PageConnection(String url) {
        connection = Jsoup.connect(base == null ? url : url.replaceFirst("^[a-z]+://[^/]+", base));
        request = new RequestOptions(connection.request());
    }

    public void addData(String key, String value) {
        connection.data(key, value);
    }

    public void setTimeout(int millis) {
        connection.timeout(millis);
    }

    public HtmlDocument get() throws IOException {
        return new HtmlDocument(connection.get());
    }

    public HtmlDocument post() throws IOException {
        return new HtmlDocument(connection.post());
    }
}
