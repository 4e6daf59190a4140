package work;

import migration.SchemaMigration;

import sqlite.SqlDatabase;

public final class Migration12To13 extends SchemaMigration {
    public static final Migration12To13 INSTANCE = new Migration12To13();

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(SqlDatabase db) {
        // Replaces NULLs with 0 and an empty blob so no row keeps NULL in these columns. Both
        // updates are idempotent and can run in either order.
        db.execSql("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        db.execSql("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
