/*
 * Stand-in for the Play services client library (not served): who a service client calls for.
 */
package internal;

public final class ClientConfig {
    public final String packageName;

    public ClientConfig(String packageName) {
        this.packageName = packageName;
    }
}
