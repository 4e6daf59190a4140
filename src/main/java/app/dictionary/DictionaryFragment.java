/*
 * Main dictionary screen: it lists tblDictionary entries in a RecyclerView, filters them by prefix
 * as the user types, and opens the Favourite activity for a tapped entry. The words field and the
 * adapter are replaced together on every text change, and the click handler reads words, so both
 * must always describe the same list. The header takes its background from the saved Color
 * preference, and the keyboard is hidden when the search box loses focus.
 */
package app.dictionary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.landaria.DictionnaireMedical.R;
import com.landaria.DictionnaireMedical.fragments.Favourite;
import com.landaria.DictionnaireMedical.ui.MainActivity;

import java.util.ArrayList;

@SuppressLint({"SimpleDateFormat"})
public final class DictionaryFragment extends Fragment {
    // Null until the first text change, because the adapter built in onCreateView is never stored
    // here.
    public WordAdapter adapter;
    public DictionaryRepository dictionaryRepository;
    public EditText kword;
    // Index into words of the last tapped row, set from WordAdapter.wordIndex before the ad-slot
    // check.
    public int pos = 0;
    public RecyclerView recyclerView;
    public View v;
    public ArrayList words;

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.v = inflater.inflate(R.layout.dict_fragment, container, false);
        RelativeLayout relTitle = (RelativeLayout) this.v.findViewById(R.id.relTitle);
        // #4bcc72 is used when no color was saved; parseColor below throws if the stored text is
        // not a valid color.
        String color = getActivity().getSharedPreferences("myprefs", 0).getString("Color", "#4bcc72");
        Activity context = getActivity();
        // This repository and its connection are kept for every search the text watcher runs.
        this.dictionaryRepository = new DictionaryRepository(context);
        this.recyclerView = (RecyclerView) this.v.findViewById(R.id.RecyclerViewData);
        this.words = new ArrayList();
        // Starts with every entry, up to the 5000-row cap in getAllWords.
        this.words = this.dictionaryRepository.getAllWords();
        Activity activity = getActivity();
        ArrayList arrayList = this.words;
        WordAdapter wordAdapter = new WordAdapter(activity, arrayList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(wordAdapter);
        relTitle.setBackgroundColor(Color.parseColor(color));
        this.kword = (EditText) this.v.findViewById(R.id.editText);
        this.kword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus hides the keyboard; gaining focus changes nothing.
                if (!hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) DictionaryFragment.this.getActivity().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });
        this.kword.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                // Non-empty text runs a prefix search; empty text falls through to reload the full
                // list.
                if (s.toString().length() > 0) {
                    // Apostrophes become spaces because the query sits inside single quotes; for
                    // example, typing d'a searches for d a.
                    String query = s.toString().replace("'", " ");
                    // LIKE with a trailing % matches words that start with the query,
                    // case-insensitively for ASCII letters in SQLite, and returns at most 30 rows;
                    // typing car lists up to 30 words beginning with car.
                    Cursor cursor = DictionaryFragment.this.dictionaryRepository.database.rawQuery("SELECT * FROM tblDictionary WHERE word LIKE '" + query + "%' LIMIT 30", null);
                    ArrayList<WordEntry> filtered = new ArrayList();
                    // When no rows match, filtered stays empty, and the empty list is still shown.
                    if (!(cursor.getCount() == 0 || !cursor.moveToFirst())) {
                        do {
                            WordEntry wordEntry = new WordEntry();
                            wordEntry.id = cursor.getString(cursor.getColumnIndex("id"));
                            wordEntry.word = cursor.getString(cursor.getColumnIndex("word"));
                            wordEntry.words = cursor.getString(cursor.getColumnIndex("words"));
                            wordEntry.aya = cursor.getString(cursor.getColumnIndex("aya"));
                            wordEntry.sura = cursor.getString(cursor.getColumnIndex("sura"));
                            wordEntry.isFavourite = cursor.getString(cursor.getColumnIndex("is_favourite"));
                            // A null is_favourite is passed on as 0, as in
                            // DictionaryRepository.getAllWords.
                            if (wordEntry.isFavourite == null) {
                                wordEntry.isFavourite = "0";
                            }
                            wordEntry.meaning = cursor.getString(cursor.getColumnIndex("meaning"));
                            filtered.add(wordEntry);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    // words must be the same list given to the adapter, because clicks index words
                    // by adapter position less the ad slots.
                    DictionaryFragment.this.words = filtered;
                    DictionaryFragment dictionaryFragment = DictionaryFragment.this;
                    Activity activity = DictionaryFragment.this.getActivity();
                    ArrayList arrayList = DictionaryFragment.this.words;
                    dictionaryFragment.adapter = new WordAdapter(activity, arrayList);
                    // A new layout manager, animator and adapter are installed on each change, so
                    // the list starts again from its top.
                    DictionaryFragment.this.recyclerView.setLayoutManager(new LinearLayoutManager(DictionaryFragment.this.getActivity()));
                    DictionaryFragment.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    DictionaryFragment.this.recyclerView.setAdapter(DictionaryFragment.this.adapter);
                    return;
                }
                // Clearing the box restores the full list, again capped at 5000 rows.
                DictionaryFragment.this.words = DictionaryFragment.this.dictionaryRepository.getAllWords();
                DictionaryFragment dictionaryFragment2 = DictionaryFragment.this;
                Activity activity2 = DictionaryFragment.this.getActivity();
                ArrayList arrayList2 = DictionaryFragment.this.words;
                dictionaryFragment2.adapter = new WordAdapter(activity2, arrayList2);
                DictionaryFragment.this.recyclerView.setLayoutManager(new LinearLayoutManager(DictionaryFragment.this.getActivity()));
                DictionaryFragment.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                DictionaryFragment.this.recyclerView.setAdapter(DictionaryFragment.this.adapter);
            }
        });
        this.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), this.recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public final void onClick(int position) {
                DictionaryFragment.this.pos = WordAdapter.wordIndex(position);
                // Positions where position % 10 is 1, such as 1, 11 and 21, open nothing; position
                // 5 opens the entry at the index that wordIndex gives.
                if (position % 10 != 1) {
                    // Every extra is copied from the same entry, so Favourite receives that
                    // entry's word, words, meaning, favourite flag, aya, sura and id.
                    Intent myIntent = new Intent(DictionaryFragment.this.getActivity(), Favourite.class);
                    // pos indexes the current words list, which the adapter shows after the latest
                    // search, without the ad slots.
                    myIntent.putExtra("word", ((WordEntry) DictionaryFragment.this.words.get(DictionaryFragment.this.pos)).word);
                    myIntent.putExtra("words", ((WordEntry) DictionaryFragment.this.words.get(DictionaryFragment.this.pos)).words);
                    myIntent.putExtra("meaning", ((WordEntry) DictionaryFragment.this.words.get(DictionaryFragment.this.pos)).meaning);
                    myIntent.putExtra("isFav", ((WordEntry) DictionaryFragment.this.words.get(DictionaryFragment.this.pos)).isFavourite);
                    myIntent.putExtra("aya", ((WordEntry) DictionaryFragment.this.words.get(DictionaryFragment.this.pos)).aya);
                    myIntent.putExtra("sura", ((WordEntry) DictionaryFragment.this.words.get(DictionaryFragment.this.pos)).sura);
                    myIntent.putExtra("id", ((WordEntry) DictionaryFragment.this.words.get(DictionaryFragment.this.pos)).id);
                    DictionaryFragment.this.startActivity(myIntent);
                }
            }

            // Long presses are accepted but do nothing.
            @Override
            public final void onLongClick() {
            }
        }));
        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService("connectivity");
        AdView adView = (AdView) this.v.findViewById(R.id.adView);
        NetworkInfo activeNetworkInfo = conMgr != null ? conMgr.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false;
        return this.v;
    }

    @Override
    public final void onResume() {
        // Each time the screen returns, the action bar title is reset to the app name.
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.app_name));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
