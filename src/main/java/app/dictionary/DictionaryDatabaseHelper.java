/*
 * Keeps a prebuilt SQLite file named adsgoogleadmo in the app's database folder and opens it
 * directly. The constructor sets the static DATABASE_PATH and then calls openDatabase.
 * openDatabase copies the file from the asset fonts/adsgoogleadmo when no file exists yet and
 * opens it read-write. onCreate and onUpgrade do nothing, so the schema comes only from that
 * asset.
 */
package app.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DictionaryDatabaseHelper extends SQLiteOpenHelper {
    public static String DATABASE_PATH;
    public final Context dictionaryContext;
    public SQLiteDatabase dictionaryDatabase;

    public DictionaryDatabaseHelper(Context context) {
        super(context, "adsgoogleadmo", null, 231);
        this.dictionaryContext = context;
        // Static and rewritten by every constructor. It is the folder of the app's databases.
        DATABASE_PATH = context.getDatabasePath("adsgoogleadmo").getParent() + "/";
        // DATABASE_PATH has to be set first, because openDatabase and the copy both build the file
        // path from it.
        openDatabase();
    }

    @Override
    public final synchronized void close() {
        // Closes the directly opened database as well as the helper's own connection.
        SQLiteClosable database = this.dictionaryDatabase;
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase arg0) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
    }

    public final void copyDatabaseIfMissing() {
        if (this.dictionaryContext.getDatabasePath("adsgoogleadmo").exists()) {
            Log.i(DictionaryDatabaseHelper.class.toString(), "Database already exists");
            return;
        }
        // Opening through the helper creates the database folder and an empty file, so the stream
        // below has somewhere to write; closing first lets the copy overwrite that file.
        getReadableDatabase();
        close();
        try {
            copyDatabaseFromAssets();
        } catch (IOException e) {
            Log.e(DictionaryDatabaseHelper.class.toString(), "Copying error");
            // A copy failure becomes an Error, which propagates out of the constructor that
            // started the copy.
            throw new Error("Error copying database!");
        }
    }

    public final void openDatabase() {
        String dictionaryDatabasePath = DATABASE_PATH + "adsgoogleadmo";
        // Only the first call opens the file; later calls return without doing anything.
        if (this.dictionaryDatabase == null) {
            copyDatabaseIfMissing();
            this.dictionaryDatabase = SQLiteDatabase.openDatabase(dictionaryDatabasePath, null, 0);
        }
    }

    public final void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = this.dictionaryContext.getAssets().open("fonts/adsgoogleadmo");
        OutputStream myOutput = new FileOutputStream(DATABASE_PATH + "adsgoogleadmo");
        byte[] buffer = new byte[1024];
        // Copies 1024 bytes at a time until read reports the end of the stream.
        while (true) {
            int length = myInput.read(buffer);
            if (length > 0) {
                myOutput.write(buffer, 0, length);
            } else {
                myOutput.close();
                myInput.close();
                return;
            }
        }
    }
}
