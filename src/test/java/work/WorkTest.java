/*
 * Covers Room-style database migrations, the no-backup directory lookup, and WorkStarter, which
 * starts a WorkerRunner once a preceding future is done. The runner's factory counts starts in
 * started and returns workResult, so a test can see whether work began and finish it by setting
 * workResult. resultFuture is the runner's outcome: cancelled, given the work's value, or failed
 * with the preceding failure.
 */
package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.concurrent.ExecutionException;

import futures.SettableResultFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at 0 every time.
     */
    int started;
    final SettableResultFuture<Object> workResult = new SettableResultFuture<>();
    final WorkerRunner runner = new WorkerRunner(new WorkerRunner.WorkSpec("app.SyncWorker"), () -> {
        started++;
        return workResult;
    });

    @Test
    public void migrationsAddTheQuotaPolicyAndReplaceNulls() {
        // An empty version-1 helper only opens a scratch database, and the table is then built by
        // hand with just the columns the migrations touch.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build()).getWritableDatabase();
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, required_network_type INTEGER, content_uri_triggers BLOB)");
        // Row a holds nulls and row b real values, so the result shows nulls replaced and other
        // values kept.
        db.execSQL("INSERT INTO workspec VALUES ('a', NULL, NULL), ('b', 2, x'01')");
        Migration11To12.INSTANCE.migrate(db);
        Migration12To13.INSTANCE.migrate(db);
        try (Cursor cursor = db.query("SELECT out_of_quota_policy, required_network_type, hex(content_uri_triggers) FROM workspec ORDER BY id")) {
            cursor.moveToFirst();
            // out_of_quota_policy is added as 0, the null network type becomes 0, and the empty
            // last field shows hex() gave no digits for row a's triggers.
            assertEquals("0|0|", cursor.getInt(0) + "|" + cursor.getInt(1) + "|" + cursor.getString(2));
            cursor.moveToNext();
            assertEquals("0|2|01", cursor.getInt(0) + "|" + cursor.getInt(1) + "|" + cursor.getString(2));
        }
        // NoBackupDir must return the same directory as getNoBackupFilesDir.
        assertEquals(RuntimeEnvironment.getApplication().getNoBackupFilesDir(),
                NoBackupDir.INSTANCE.getNoBackupDir(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void workStartsOnceThePrecedingFutureIsDone() throws Exception {
        SettableResultFuture<Object> preceding = new SettableResultFuture<>();
        // preceding is already done, so run starts the work at once and started becomes 1.
        preceding.set(null);
        new WorkStarter(runner, preceding).run();
        assertEquals(1, started);
        workResult.set("done");
        assertEquals("done", runner.resultFuture.get());
    }

    @Test
    public void cancelledWorkNeverStarts() {
        // Cancelling the result first makes run skip the start even though preceding never
        // completes.
        runner.resultFuture.cancel(true);
        new WorkStarter(runner, new SettableResultFuture<>()).run();
        assertEquals(0, started);
    }

    @Test
    public void failureOfThePrecedingFutureBecomesTheResult() throws Exception {
        SettableResultFuture<Object> preceding = new SettableResultFuture<>();
        IllegalStateException failure = new IllegalStateException("constraints lost");
        preceding.setException(failure);
        new WorkStarter(runner, preceding).run();
        assertEquals(0, started);
        ExecutionException result = assertThrows(ExecutionException.class, runner.resultFuture::get);
        // The original failure is two causes deep: get's ExecutionException wraps an exception
        // whose cause is that failure.
        assertSame(failure, result.getCause().getCause());
    }
}
