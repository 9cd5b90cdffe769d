// Stand-in for Fast Android Networking (not served by any registry): a failed request, with its error detail
// ("connectionError", "requestCancelledError", "responseFromServerError", "parseError") and, for an HTTP error
// status, the body the server sent.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorDetail;
    private final String errorBody;

    public ANError(String errorDetail, String errorBody, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
        this.errorBody = errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
