/*
 * Stand-in for the Google Mobile Ads SDK (not served): the event state of buffered pings not yet
 * sent (0).
 */
package ads;

public final class PingState {
    public static int current = 0;

    private PingState() {
    }
}
