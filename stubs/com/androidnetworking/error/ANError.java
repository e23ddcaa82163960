/*
 * Replacement for Fast Android Networking's ANError (small replacement): a failed request. The message
 * names the kind of failure ("connectionError", "responseFromServerError", "parseError"), the HTTP code
 * and the body the server sent, so toString() shows them.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, Throwable throwable) {
        super(message, throwable);
    }
}
