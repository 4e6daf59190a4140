/*
 * Stand-in for an unserved database library: its database, handed on to android.database.sqlite.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class SqlDatabase {
    private final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
