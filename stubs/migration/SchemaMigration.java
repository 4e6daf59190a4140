/*
 * Stand-in for an unserved database library: moves a database from one schema version to the
 * next.
 */
package migration;

import sqlite.SqlDatabase;

public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SqlDatabase db);
}
