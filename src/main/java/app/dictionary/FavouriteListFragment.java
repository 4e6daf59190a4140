/*
 * Shows the dictionary words marked as favourite in a RecyclerView, with ad rows mixed in by
 * WordAdapter. onCreateView loads the favourite rows into words, builds the adapter over that list
 * and wires taps to open Favourite with the tapped word's fields. The floating button opens a
 * dialog whose listeners clear all favourites, open the store page or cancel; the clear listener
 * replaces words and wordAdapter directly. onResume sets the title and chooses the empty or list
 * layout from the size of words.
 */
package app.dictionary;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landaria.DictionnaireMedical.R;
import com.landaria.DictionnaireMedical.fragments.Favourite;
import com.landaria.DictionnaireMedical.ui.MainActivity;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import java.util.ArrayList;

import com.wangjie.rapidfloatingactionbutton.listener.OnRapidFloatingButtonSeparateListener;

public class FavouriteListFragment extends Fragment implements OnRapidFloatingButtonSeparateListener {
    /**
     * The list the current wordAdapter was built on; index it with WordAdapter.wordIndex, not with
     * raw adapter positions.
     */
    public ArrayList<WordEntry> words;
    public RecyclerView recyclerView;
    public WordAdapter wordAdapter;
    public DictionaryRepository dbHelper;
    /**
     * Index into words of the last tapped row, not its adapter position.
     */
    public int selectedPosition = 0;
    public RelativeLayout listLayout;
    public RelativeLayout emptyLayout;
    public RapidFloatingActionButton fab;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.favouritelist_fragment, container, false);

        // A new repository on each view creation; its database serves the favourites query below.
        dbHelper = new DictionaryRepository(getActivity());

        listLayout = rootView.findViewById(R.id.relList);
        emptyLayout = rootView.findViewById(R.id.relText);

        recyclerView = rootView.findViewById(R.id.RecyclerFavData);

        words = new ArrayList<>();
        Cursor cursor;
        // Reads every column of the favourite rows; no ORDER BY, so rows come in whatever order
        // SQLite returns.
        cursor = dbHelper.database.rawQuery("select * from tblDictionary where is_favourite=1;", null);

        ArrayList<WordEntry> wordList = new ArrayList<>();
        // An empty result skips the loop and leaves wordList empty, so onResume shows the empty
        // layout.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {

                do {
                    final WordEntry word = new WordEntry();

                    word.id = (cursor.getString(cursor.getColumnIndex("id")));
                    word.word = (cursor.getString(cursor.getColumnIndex("word")));
                    word.words = (cursor.getString(cursor.getColumnIndex("words")));
                    word.aya = (cursor.getString(cursor.getColumnIndex("aya")));
                    word.sura = (cursor.getString(cursor.getColumnIndex("sura")));
                    // Every row from this query is a favourite, so an entry left without an
                    // isFavourite value gets "1", which is what the isFav extra carries.
                    if (word.isFavourite == null) {
                        word.isFavourite = "1";
                    }
                    word.meaning = (cursor.getString(cursor.getColumnIndex("meaning")));
                    wordList.add(word);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();

        final ArrayList<WordEntry> myWords = wordList;
        words = myWords;
        wordAdapter = new WordAdapter(getActivity(), words);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(wordAdapter);
        // Taps arrive through RecyclerTouchListener as adapter positions, which still count the ad
        // rows.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(int position) {
                // Removes the ad slots up to the tap: position 12 becomes word 10, position 0
                // stays word 0.
                selectedPosition = WordAdapter.wordIndex(position);
                // Remainder 1 marks an ad row (positions 1, 11, 21...), so a tap there opens
                // nothing.
                int remainder = position % 10;
                if (remainder != 1) {
                    // Every field Favourite shows is passed as a string extra, taken from the list
                    // entry that the tapped row shows.
                    Intent intent = new Intent(getActivity(), Favourite.class);
                    intent.putExtra("word", words.get(selectedPosition).word);
                    intent.putExtra("words", words.get(selectedPosition).words);
                    intent.putExtra("meaning", words.get(selectedPosition).meaning);
                    intent.putExtra("isFav", words.get(selectedPosition).isFavourite);
                    intent.putExtra("aya", words.get(selectedPosition).aya);
                    intent.putExtra("sura", words.get(selectedPosition).sura);
                    intent.putExtra("id", words.get(selectedPosition).id);

                    startActivity(intent);
                }

            }

            // Long presses have no action in this list.
            @Override
            public void onLongClick() {
            }
        }));
        fab = rootView.findViewById(R.id.separate_rfab_sample_rfab);
        // Clicks on the floating button come back to onRFABClick.
        fab.setOnRapidFloatingButtonSeparateListener(this);

        return rootView;
    }

    /**
     * Asks before clearing every favourite: yes clears them, no cancels, rate opens the store page.
     */
    @Override
    public void onRFABClick() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("Favoris");
        dialog.setMessage("Voulez-vous supprimer tous les favoris?");
        dialog.setPositiveButton("OUI", new ClearFavouritesListener(this));
        dialog.setNeutralButton("rate app", new RateAppListener(this));
        dialog.setNegativeButton("Non", new CancelDialogListener());
        dialog.create().show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws ClassCastException unless the host activity is MainActivity, whose support action
        // bar takes the title.
        final AppCompatActivity actionBar = (MainActivity) getActivity();
        final String fav = getString(R.string.menu_fav);
        actionBar.getSupportActionBar().setTitle(fav);
        // Redraws every row from the current list; wordAdapter exists only once onCreateView has
        // run.
        wordAdapter.notifyDataSetChanged();

        // An empty list hides the list layout and shows the empty-state one instead.
        if (words.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }
    }
}
