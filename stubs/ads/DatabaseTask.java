/*
 * Stand-in for the Google Mobile Ads SDK (not served): work done on its ping database, given the
 * open SQLiteDatabase.
 */
package ads;

public interface DatabaseTask {
    Object deleteOfflinePings(Object database);
}
