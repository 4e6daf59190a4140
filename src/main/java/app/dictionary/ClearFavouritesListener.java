/*
 * Positive-button handler of the clear-favourites dialog: it unmarks every dictionary row in the
 * database, then gives the fragment an empty list and shows its empty-state layout. It writes
 * straight to FavouriteListFragment's public fields, so that fragment's views must already exist.
 */
package app.dictionary;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public class ClearFavouritesListener implements DialogInterface.OnClickListener {
    public final FavouriteListFragment fragment;

    public ClearFavouritesListener(FavouriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.fab.setVisibility(View.GONE);

        SQLiteDatabase database = fragment.dbHelper.dictionaryDatabaseHelper.getWritableDatabase();
        // No WHERE clause, so all rows are updated; the database is closed right after.
        database.execSQL("UPDATE tblDictionary SET is_favourite='0'");
        database.close();
        fragment.words = new ArrayList<>();
        // A new WordAdapter also replaces the static list that every WordAdapter reads.
        fragment.wordAdapter = new WordAdapter(fragment.getActivity(), fragment.words);

        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
        fragment.recyclerView.setAdapter(fragment.wordAdapter);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.listLayout.setVisibility(View.GONE);


    }

}
