/*
 * Stand-in for an unserved database library: moves a database from one schema version to the
 * next.
 */
package migration;

import sqlite.SqlDatabase;

public abstract class SchemaMigration {
    public SchemaMigration(int startVersion, int endVersion) {
    }

    public abstract void migrate(SqlDatabase db);
}
