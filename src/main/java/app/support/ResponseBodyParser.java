/*
 * Converts response content into a value by reading it with ResponseReader. The content is closed
 * in a finally block, whether reading returns or throws.
 */
package app.support;

import http.ResponseContent;
import responses.ResponseReader;

public final class ResponseBodyParser implements ValueConverter {
    public static final ResponseBodyParser INSTANCE = new ResponseBodyParser();

    @Override
    public Object convert(Object obj) {
        ResponseContent responseBody = (ResponseContent) obj;
        try {
            return ResponseReader.read(responseBody);
        } finally {
            responseBody.close();
        }
    }
}
