/*
 * Backs the favourites RecyclerView with word rows and banner ad rows in one run of positions. Ads
 * sit at positions 1, 11, 21..., so getItemCount adds ad slots to the word count, and wordIndex
 * maps a position back to a list index; FavouriteListFragment uses the same mapping for taps. Ad
 * rows are built and loaded in onCreateViewHolder and never bound.
 */
package app.dictionary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.landaria.DictionnaireMedical.R;

import java.util.List;

public class WordAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every WordAdapter reads the list passed to the most recently constructed one.
     */
    public static List<WordEntry> words;
    public Context context;
    /**
     * View type for word rows, set to 1 by the constructor; ad rows use 0.
     */
    public int itemType;


    @Override
    public int getItemViewType(int position) {
        // Positions 1, 11, 21, ... hold a banner ad
        int remainder = position % 10;
        if (remainder == 1) {
            return 0;
        } else {
            return itemType;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

       RecyclerView.ViewHolder holder;

        // Holders are created per view type, so an ad view is only reused at ad positions.
        if (viewType == 0) {
            //Advertisement
            final AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
            // Full width, with the banner height converted to pixels: 50 dp at density 2.0 gives
            // 100.
            mAdView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, Math.round(AdSize.BANNER.getHeight() * context.getResources().getDisplayMetrics().density)));
            final AdRequest adRequest = new AdRequest.Builder().build();
            // The ad starts loading as soon as its holder is created.
            mAdView.loadAd(adRequest);
            holder = new WordViewHolder(mAdView);

        } else {
            View menuItemLayoutView;

            menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drapo, parent, false);
            holder = new WordViewHolder(menuItemLayoutView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a WordViewHolder, so the cast holds for both
        // view types.
        final WordViewHolder wordViewHolder = (WordViewHolder) holder;
        final int remainder = position % 10;
        if (remainder != 1) {
            // Ad holders are not bound. Word rows read words at their position less the ad slots
            // before it.
            wordViewHolder.wordView.setText(words.get(wordIndex(position)).word);
            // The font is loaded from assets on each bind; meaningView gets the font but no text
            // here.
            wordViewHolder.wordView.setTypeface(Typeface.createFromAsset(wordViewHolder.wordView.getContext().getAssets(), "fonts/arabic3.ttf"));
            wordViewHolder.meaningView.setTypeface(Typeface.createFromAsset(wordViewHolder.meaningView.getContext().getAssets(), "fonts/arabic3.ttf"));

        }

    }

    /**
     * For 11 words: 11 + 18/9 = 13 positions, with ads at 1 and 11; one word gives 1 with no ad,
     * and none gives 0.
     */
    @Override
    public int getItemCount() {
        // The ad slots stand between words: one after the first word, then one after every nine.
        return words.size() + (words.size() + 7) / 9;
    }

    /** The index in words of the word shown at an adapter position. */
    public static int wordIndex(int position) {
        // Subtracts the ad slots at or before the position: 12 - 21/10 = 10, and 0 - 9/10 = 0.
        return position - (position + 9) / 10;
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordView;
        public TextView meaningView;


        public WordViewHolder(View drapoView) {
            super(drapoView);

            // Ad holders keep wordView and meaningView null, so they must never be bound as words.
            if (drapoView instanceof AdView) {
                //Advertisement: nothing to look up
            } else {
                wordView = drapoView
                        .findViewById(R.id.txtWord);
                meaningView = drapoView
                        .findViewById(R.id.txtMeaning);

            }

        }


    }

    public WordAdapter(Activity context, List<WordEntry> words) {
        WordAdapter.words = words;
        this.context = context;
        itemType = 1;
    }
}
