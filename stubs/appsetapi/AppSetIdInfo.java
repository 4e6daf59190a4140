/*
 * Stand-in for the Play services app set API (not served): an app set ID and its scope.
 */
package appsetapi;

public final class AppSetIdInfo {
    /** Scope of an ID that belongs to this app alone. */
    public static final int SCOPE_APP = 1;

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
