/*
 * Stand-in for the Play services client library (not served): a named, versioned feature of a
 * service.
 */
package common;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
