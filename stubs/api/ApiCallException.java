/*
 * Stand-in for the Play services client library (not served): a call that the service answered
 * with a failing status.
 */
package api;

import com.google.android.gms.common.api.Status;

public class ApiCallException extends Exception {
    public final Status status;

    public ApiCallException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
