/*
 * Stand-in for the Play services client library (not served): told when a service client could not
 * connect, with the status code of the failure.
 */
package calls;

public interface FailureListener {
    void onConnectionFailed(int statusCode);
}
