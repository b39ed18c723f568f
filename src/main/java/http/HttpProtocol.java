package http;

import okhttp3.Protocol;

/** An HTTP protocol, named as in ALPN (OkHttp's Protocol). */
public enum HttpProtocol {
    HTTP_1_0(Protocol.HTTP_1_0), HTTP_1_1(Protocol.HTTP_1_1), HTTP_2(Protocol.HTTP_2);

    public final Protocol protocol;

    HttpProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol.toString();
    }
}
