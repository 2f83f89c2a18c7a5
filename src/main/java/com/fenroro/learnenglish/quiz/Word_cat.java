/*
 * Shows a two-column grid of categories or levels, whose content is chosen by the "mode" string in
 * the launch intent. In "sen" mode the rows come from DataDbHelper.getHomeItems, and in "scramble"
 * mode from getCategoryItems. In "vocab" mode they are read from the vocab_level table for the
 * level name passed in the intent. All rows, along with any native ads the ad loader adds, sit in
 * one shared adapterItems list, which is all that WordAdapter reads. A tap opens Word_screen for
 * scramble or Quiz_list for the other modes. Scramble launches use request code 1, so their return
 * can make onActivityResult reload the category list.
 */
package com.fenroro.learnenglish.quiz;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.AppUtils;
import app.quiz.DataDbHelper;
import app.quiz.HomeItem;
import app.quiz.NativeAdHolder;
import app.quiz.PrefsHelper;
import app.quiz.VocabularyDbHelper;
import app.quiz.model.LevelItem;
import app.text.StringHelper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public class Word_cat extends AppCompatActivity {
    public ArrayList<HomeItem> categories;
    public ArrayList<LevelItem> levels;
    /**
     * Holds HomeItem, LevelItem and NativeAd objects together. The adapter reads only this list.
     * The typed lists categories, levels and sentenceCategories keep copies that the adapter does
     * not consult.
     */
    public ArrayList<Object> adapterItems;
    public ArrayList<HomeItem> sentenceCategories;
    public LinearLayout backButton;
    public RecyclerView recyclerView;
    public TextView titleText;
    public Intent launchIntent;
    /**
     * The default is overwritten in onCreate by the "mode" extra, which is null if that extra is
     * missing.
     */
    public String mode = "vocab";
    public DataDbHelper wordRepository;
    public String levelName = "levelname";
    public WordAdapter adapter;
    public VocabularyDbHelper vocabDatabase;
    public PrefsHelper prefs;

    /**
     * Refreshes the scramble list when request 1 returns RESULT_OK with value "scramble". A
     * null intent or missing extra throws inside the try and is ignored, leaving the list as it
     * was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Both scramble and sen cells launch with request code 1, but only a returned value of
            // "scramble" triggers the reload.
            if (requestCode == 1 && resultCode == RESULT_OK && data.getStringExtra("value").equals("scramble")) {
                // Clearing the list also drops any NativeAd entries, so after a refresh the grid
                // holds only category rows.
                adapterItems.clear();
                ArrayList<HomeItem> items = this.wordRepository.getCategoryItems();
                this.categories = items;
                adapterItems.addAll(items);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_cat);
        launchIntent = getIntent();
        mode = launchIntent.getStringExtra("mode");
        prefs = PrefsHelper.getInstance(this);
        if (prefs.readInt("myads") == 0) {
            Splash_screen.showBannerAd(this, prefs.readString("banner"));
        }
        adapterItems = new ArrayList<>();
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.txt_title);
        recyclerView = findViewById(R.id.my_recycleview);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created empty here and attached in each mode branch below, only after its
        // rows have been added.
        adapter = new WordAdapter();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Word_cat.this.finish();
                Word_cat.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // 65535 means no known mode matched. That value reaches the default branch of the second
        // switch, which leaves the grid with no adapter. mode must be non-null, or hashCode
        // throws.
        char c = 65535;
        // Each case label is matched first by hash and then confirmed with equals. A different
        // string with the same hash leaves c at 65535.
        switch (mode.hashCode()) {
            case 113756:
                if (mode.equals("sen")) {
                    c = 1;
                    break;
                }
                break;
            case 112380523:
                if (mode.equals("vocab")) {
                    c = 2;
                    break;
                }
                break;
            case -415073587:
                if (!mode.equals("scramble")) {
                    break;
                } else {
                    c = 0;
                    break;
                }
        }
        // The ad loader receives the same list and adapter as the rows, before the mode branches
        // add those rows.
        if (prefs.readInt("myads") == 0) {
            Splash_screen.loadNativeAd(this, prefs.readString("nativead"), adapterItems, adapter);
        }
        // c maps 0 to scramble, 1 to sen and 2 to vocab. Each branch fills adapterItems, notifies
        // the adapter, attaches it and returns.
        switch (c) {
            
            case 1:
                this.wordRepository = DataDbHelper.getInstance(this);
                ArrayList<HomeItem> sentenceItems = this.wordRepository.getHomeItems();
                this.sentenceCategories = sentenceItems;
                this.adapterItems.addAll(sentenceItems);
                this.adapter.notifyDataSetChanged();
                this.recyclerView.setAdapter(this.adapter);
                return;
            // This is the same source that onActivityResult reloads after a scramble screen
            // returns.
            case 0:
                this.wordRepository = DataDbHelper.getInstance(this);
                ArrayList<HomeItem> scrambleItems = this.wordRepository.getCategoryItems();
                this.categories = scrambleItems;
                this.adapterItems.addAll(scrambleItems);
                this.adapter.notifyDataSetChanged();
                this.recyclerView.setAdapter(this.adapter);
                return;
            case 2:
                this.vocabDatabase = VocabularyDbHelper.getInstance(this);
                // The "level_name" extra titles the screen and filters vocab_level. It is passed
                // as a bound query argument rather than pasted into the SQL.
                this.levelName = launchIntent.getStringExtra("level_name");
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(this.levelName);
                this.levels = new ArrayList<>();
                ArrayList<LevelItem> arrayList = new ArrayList<>();
                Cursor rawQuery = this.vocabDatabase.getReadableDatabase().rawQuery("select * from vocab_level WHERE level_name = ?", new String[]{this.levelName});
                // An empty result makes moveToFirst return false, so no LevelItem is added and the
                // grid shows only ads, if any.
                if (rawQuery.moveToFirst()) {
                    do {
                        LevelItem levelItem = new LevelItem();
                        rawQuery.getInt(rawQuery.getColumnIndex("id"));
                        levelItem.levelName = rawQuery.getString(rawQuery.getColumnIndex("level_name"));
                        levelItem.stageName = rawQuery.getString(rawQuery.getColumnIndex("stage_name"));
                        rawQuery.getInt(rawQuery.getColumnIndex("lock"));
                        rawQuery.getInt(rawQuery.getColumnIndex("attempte"));
                        arrayList.add(levelItem);
                    } while (rawQuery.moveToNext());
                }
                // The cursor is closed after the loop, once every row has been copied into
                // LevelItem objects.
                rawQuery.close();
                this.levels = arrayList;
                this.adapterItems.addAll(arrayList);
                this.adapter.notifyDataSetChanged();
                this.recyclerView.setAdapter(this.adapter);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An interstitial is requested whenever this activity is destroyed, including after the
        // back button calls finish.
        MainActivity.showInterstitial(this);
    }


    /**
     * Renders adapterItems with two view types: native ad cards, and word cards whose text and
     * click target depend on the activity's mode.
     */
    public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public WordAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 0 comes from getItemViewType for NativeAd items. Those items go to
            // NativeAdHolder, and everything else uses the word card layout.
            if (viewType == 0) {
                return new NativeAdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_ad_card_view, viewGroup, false), Word_cat.this);
            }
            return new WordViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_word_cat11, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final LevelItem levelItem;
            final HomeItem homeItem;
            // Ads are handled first, so the mode switch below only ever sees HomeItem or LevelItem
            // rows.
            if (getItemViewType(position) == 0) {
                ((NativeAdHolder) viewHolder).bind((NativeAd) adapterItems.get(position));
                return;
            }
            final WordViewHolder wordViewHolder = (WordViewHolder) viewHolder;
            String str = mode;
            char c = 65535;
            // The mode is mapped again on every bind using the same hash-then-equals scheme as
            // onCreate, with the same codes: 0 scramble, 1 sen, 2 vocab.
            switch (str.hashCode()) {
                case 112380523:
                    if (str.equals("vocab")) {
                        c = 2;
                    }
                    break;
                case 113756:
                    if (str.equals("sen")) {
                        c = 1;
                    }
                    break;
                case -415073587:
                    if (str.equals("scramble")) {
                        c = 0;
                    }
                    break;
                default:
                    break;
            }
            switch (c) {
                case 0:
                    final HomeItem homeItem2 = (HomeItem) adapterItems.get(position);
                    // A complete value of 0 shows "Not Attempt", and any other value shows
                    // "Attempt". INVISIBLE hides the approve icon but keeps its space in the card.
                    if (homeItem2.complete == 0) {
                        wordViewHolder.viewText.setText("Not Attempt");
                        wordViewHolder.approveImage.setVisibility(View.INVISIBLE);
                    } else {
                        wordViewHolder.viewText.setText("Attempt");
                        wordViewHolder.approveImage.setVisibility(View.VISIBLE);
                    }
                    // For example, a category id of 3 is titled "LEVEL - 3".
                    wordViewHolder.titleView.setText(StringHelper.newBuilder("LEVEL - ").append(homeItem2.id).toString());
                    wordViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.vibrate(Word_cat.this);
                            // Only scramble cells need a network connection. Without one, a
                            // no-network dialog is shown and nothing is launched.
                            if (AppUtils.isNetworkConnected(Word_cat.this)) {
                                Word_cat.this.launchIntent = new Intent(Word_cat.this, Word_screen.class);
                                Word_cat.this.launchIntent.putExtra("title", homeItem2.title);
                                Word_cat.this.launchIntent.putExtra("type", homeItem2.id);
                                Word_cat.this.launchIntent.putExtra("mode", "scramble");
                                // Request code 1 ties this launch to onActivityResult, which
                                // reloads the list when the screen returns "scramble".
                                Word_cat.this.startActivityForResult(Word_cat.this.launchIntent, 1);
                                Word_cat.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                MainActivity.showInterstitial(Word_cat.this);
                                return;
                            }
                            AppUtils.showNoNetworkDialog(Word_cat.this);
                        }
                    });
                    return;
                case 1:
                    homeItem = (HomeItem) adapterItems.get(position);
                    // In sen and vocab modes the cards have no completion state, so both views are
                    // removed from the layout with GONE.
                    wordViewHolder.viewText.setVisibility(View.GONE);
                    wordViewHolder.approveImage.setVisibility(View.GONE);
                    wordViewHolder.titleView.setText(StringHelper.newBuilder("LEVEL - ").append(homeItem.id).toString());
                    wordViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.vibrate(Word_cat.this);
                            Word_cat.this.launchIntent = new Intent(Word_cat.this, Quiz_list.class);
                            Word_cat.this.launchIntent.putExtra("title", homeItem.title);
                            Word_cat.this.launchIntent.putExtra("cat_id", homeItem.id);
                            Word_cat.this.launchIntent.putExtra("mode", "sen");
                            Word_cat.this.startActivityForResult(Word_cat.this.launchIntent, 1);
                            Word_cat.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    return;
                case 2:
                    levelItem = (LevelItem) adapterItems.get(position);
                    wordViewHolder.viewText.setVisibility(View.GONE);
                    wordViewHolder.approveImage.setVisibility(View.GONE);
                    // Vocab cards are titled by stage name, and the stage and level names are
                    // passed on to Quiz_list.
                    wordViewHolder.titleView.setText(levelItem.stageName);
                    wordViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.vibrate(Word_cat.this);
                            Word_cat.this.launchIntent = new Intent(Word_cat.this, Quiz_list.class);
                            Word_cat.this.launchIntent.putExtra("mode", "vocab");
                            Word_cat.this.launchIntent.putExtra("level", levelItem.levelName);
                            Word_cat.this.launchIntent.putExtra("stage", levelItem.stageName);
                            // Launched without a request code, so the return from Quiz_list never
                            // reaches onActivityResult and the level grid is not reloaded.
                            Word_cat.this.startActivity(Word_cat.this.launchIntent);
                            Word_cat.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    return;
                default:
                    return;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // NativeAd objects get view type 0 and every other item gets 1, which
            // onCreateViewHolder uses to choose the layout.
            return adapterItems.get(position) instanceof NativeAd ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return adapterItems.size();
        }

        /**
         * Caches the views of one word card; rootLayout is the whole-card click target set in
         * onBindViewHolder.
         */
        public class WordViewHolder extends RecyclerView.ViewHolder {
            public ImageView approveImage;
            public TextView titleView, viewText;
            public RelativeLayout rootLayout;

            public WordViewHolder(View view) {
                super(view);
                approveImage = view.findViewById(R.id.img_aprove);
                viewText = view.findViewById(R.id.txt_view);
                titleView = view.findViewById(R.id.txt_title);
                rootLayout = view.findViewById(R.id.linear);
            }
        }
    }
}
