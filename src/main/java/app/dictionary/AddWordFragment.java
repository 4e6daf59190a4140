/*
 * Screen for adding a word and its meaning to the dictionary table. Clear and Save set the action
 * field to 2 or 1 and then call submitEntry, which inserts a row only for action 1 and afterwards
 * empties both inputs. Save is ignored while the fragment is paused. Labels take their color from
 * the saved Color preference.
 */
package app.dictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.landaria.DictionnaireMedical.R;
import com.landaria.DictionnaireMedical.ui.MainActivity;

public final class AddWordFragment extends Fragment {
    /**
     * 1 means save and 2 means clear; submitEntry reads it to decide whether to insert.
     */
    public int action = 0;
    public EditText kmeaning;
    public EditText kword;
    /**
     * Set in onPause and cleared in onResume; only the Save button checks it.
     */
    public boolean paused;
    public View v;

    @Override
    public final void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_add));
        this.paused = false;
        // The connectivity scan runs only when the ADS_VISIBILITY string resource is exactly YES,
        // and it stops at the first network in the CONNECTED state.
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            boolean isConnected = false;
            ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo[] allNetworkInfo = conMgr.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (NetworkInfo activeNetwork : allNetworkInfo) {
                        if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    public static void showAlert(Activity activity, String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The listener does nothing, so pressing OK just closes the dialog.
        alertDialog.setButton("OK", new NoOpClickListener());
        alertDialog.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // #4bcc72 is used when no Color has been saved; Color.parseColor throws
        // IllegalArgumentException if the stored text is not a color it can parse.
        String color = getActivity().getSharedPreferences("myprefs", 0).getString("Color", "#4bcc72");
        this.v = inflater.inflate(R.layout.addkalimat_fragment, container, false);
        Button btnClear = (Button) this.v.findViewById(R.id.btnClear);
        Button btnSave = (Button) this.v.findViewById(R.id.btnSave);
        TextView txtkword = (TextView) this.v.findViewById(R.id.txtWord);
        TextView txtkmeaning = (TextView) this.v.findViewById(R.id.txtMeaning);
        if (color != null) {
            txtkword.setTextColor(Color.parseColor(color));
            txtkmeaning.setTextColor(Color.parseColor(color));
        }
        this.kword = (EditText) this.v.findViewById(R.id.editWord);
        this.kmeaning = (EditText) this.v.findViewById(R.id.editMeaning);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AddWordFragment.this.action = 2;
                AddWordFragment.submitEntry(AddWordFragment.this);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AddWordFragment.this.action = 1;
                if (!AddWordFragment.this.paused) {
                    AddWordFragment.submitEntry(AddWordFragment.this);
                }
            }
        });
        return this.v;
    }

    public static void submitEntry(AddWordFragment addVerse) {
        if (addVerse.action == 1) {
            DictionaryRepository repository = new DictionaryRepository(addVerse.getActivity());
            // If either input is empty, an error is shown and the method returns before the fields
            // are cleared, so the user keeps what was typed.
            if (addVerse.kword.getText().length() == 0 || addVerse.kmeaning.getText().length() == 0) {
                showAlert(addVerse.getActivity(), "Erreur", "S'il vous pla\u00eet ecrire quelque chose");
                repository.database.close();
                return;
            }
            // Apostrophes become spaces because each value is spliced between single quotes in the
            // statement; for example, l'os is stored as l os.
            String kalam = addVerse.kword.getText().toString().replace("'", " ");
            String str = addVerse.kword.getText().toString().replace("'", " ");
            repository.database.execSQL("INSERT INTO tblDictionary(word,words,meaning,aya) values('" + kalam + "','" + str + "', ' " + addVerse.kmeaning.getText().toString().replace("'", " ") + "', ' " + "\u2202" + "')");
            repository.database.close();
            showAlert(addVerse.getActivity(), "enregistr\u00e9", "Le mot et sa signification ont \u00e9t\u00e9 enregistr\u00e9s avec succ\u00e8s.");
        }
        // Reached after a save or a clear, so both actions leave the inputs empty.
        addVerse.kword.setText("");
        addVerse.kmeaning.setText("");
    }

    @Override
    public final void onPause() {
        this.paused = true;
        super.onPause();
    }
}
