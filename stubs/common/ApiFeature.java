/*
 * Stand-in for the Play services client library (not served): a named, versioned feature of a
 * service.
 */
package common;

public final class ApiFeature {
    public ApiFeature(String name, long version) {
    }
}
