/*
 * Opens the dictionary database through DictionaryDatabaseHelper and turns rows of tblDictionary
 * into WordEntry objects. The public database field is the connection that callers use for their
 * own queries and statements, and AddWordFragment closes it after its insert.
 */
package app.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class DictionaryRepository {
    public SQLiteDatabase database;
    public DictionaryDatabaseHelper dictionaryDatabaseHelper;

    public DictionaryRepository(Context context) {
        this.dictionaryDatabaseHelper = new DictionaryDatabaseHelper(context);
        // The helper's constructor has already copied and opened the file, so this copy check and
        // the openDatabase call below change nothing when the file is in place.
        this.dictionaryDatabaseHelper.copyDatabaseIfMissing();
        try {
            this.dictionaryDatabaseHelper.openDatabase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        // database is the helper's own readable connection, separate from the one openDatabase
        // keeps in the helper.
        this.database = this.dictionaryDatabaseHelper.getReadableDatabase();
    }

    public final ArrayList getAllWords() {
        Cursor cursor = this.database.rawQuery("select * from tblDictionary LIMIT 5000;", null);
        ArrayList<WordEntry> arrayList = new ArrayList();
        // No rows give an empty list; at most 5000 rows are read, and a null is_favourite becomes
        // 0.
        if (!(cursor.getCount() == 0 || !cursor.moveToFirst())) {
            do {
                WordEntry wordEntry = new WordEntry();
                wordEntry.id = cursor.getString(cursor.getColumnIndex("id"));
                wordEntry.word = cursor.getString(cursor.getColumnIndex("word"));
                wordEntry.words = cursor.getString(cursor.getColumnIndex("words"));
                wordEntry.aya = cursor.getString(cursor.getColumnIndex("aya"));
                wordEntry.sura = cursor.getString(cursor.getColumnIndex("sura"));
                wordEntry.isFavourite = cursor.getString(cursor.getColumnIndex("is_favourite"));
                if (wordEntry.isFavourite == null) {
                    wordEntry.isFavourite = "0";
                }
                wordEntry.meaning = cursor.getString(cursor.getColumnIndex("meaning"));
                arrayList.add(wordEntry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
