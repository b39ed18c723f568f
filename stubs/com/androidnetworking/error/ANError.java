// Stand-in for Fast Android Networking's ANError (the library is not served): the error that a
// failed request hands to its listener.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
