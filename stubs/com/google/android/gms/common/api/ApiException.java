// Stand-in for Google Play services' ApiException: an exception with a status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(int statusCode) {
        super("status " + statusCode);
    }
}
