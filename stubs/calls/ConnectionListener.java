/*
 * Stand-in for the Play services client library (not served): told when a service client has
 * connected.
 */
package calls;

public interface ConnectionListener {
    void onConnected();
}
