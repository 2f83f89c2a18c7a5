/*
 * Lists the rows of one category as tappable cards and opens the matching question screen for a
 * tapped row. The "mode" extra picks one of three sources: grammar questions by category id,
 * vocabulary words by level and stage, or sentence pairs by category id. onCreate sets up only
 * that source's helper and list. LoadTask reads the rows off the main thread into quizItems,
 * vocabItems or sentenceItems, then copies them into the shared items list that ItemAdapter
 * renders and may pass that list to the native ad loader. Each card starts its screen with request
 * code 1, and onActivityResult reloads the list from the database when that screen returns, so
 * each card's attempted status follows the stored data.
 */
package com.fenroro.learnenglish.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.AppUtils;
import app.quiz.DataDbHelper;
import app.quiz.GrammarDbHelper;
import app.quiz.NativeAdHolder;
import app.quiz.PrefsHelper;
import app.quiz.VocabularyDbHelper;
import app.quiz.WordEntry;
import app.quiz.model.QuizItem;
import app.quiz.model.VocabQuestion;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Objects;

public class Quiz_list extends AppCompatActivity {
    public TextView titleView;
    public LinearLayout backLayout;
    public ProgressDialog progressDialog;
    /**
     * Used only in vocab mode, where level and stage together pick the vocab_word_table rows.
     */
    public String level;
    public String stage;
    /**
     * Read from "cat_id" in quiz and sen modes, defaulting to 1, and passed as text to the WHERE
     * clause of the table query.
     */
    public int categoryId;
    public String mode;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public Intent intent;
    public PrefsHelper prefs;
    public GrammarDbHelper quizDbHelper;
    public VocabularyDbHelper vocabDbHelper;
    public DataDbHelper sentenceDbHelper;
    /**
     * Holds what ItemAdapter shows: the current mode's rows plus any NativeAd objects, which
     * getItemViewType tells apart by class. It is created once in onCreate and then cleared and
     * refilled in place, never replaced, since the adapter reads it through Quiz_list.this on
     * every call.
     */
    public ArrayList<Object> items;
    /**
     * Each mode fills only its own list, so the other two stay null for the life of the activity.
     */
    public ArrayList<QuizItem> quizItems;
    public ArrayList<WordEntry> sentenceItems;
    public ArrayList<VocabQuestion> vocabItems;

    /**
     * Closing this screen requests an interstitial whatever the "myads" flag holds;
     * showInterstitial shows nothing for a torn-down activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.showInterstitial(Quiz_list.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_list);
        intent = getIntent();
        // mode decides everything that follows: which helper exists, which load method LoadTask
        // calls, and which class onBindViewHolder casts each row to.
        mode = intent.getStringExtra("mode");
        prefs = PrefsHelper.getInstance(this);
        items = new ArrayList<>();
        titleView = findViewById(R.id.txt_title);
        backLayout = findViewById(R.id.img_back);
        recyclerView = findViewById(R.id.my_recycleview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // false keeps the rows in top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created here but attached to the RecyclerView only in onPostExecute,
        // after the first load.
        adapter = new ItemAdapter();
        switch (mode) {
            case "quiz":
                quizDbHelper = GrammarDbHelper.getInstance(this);
                titleView.setText("" + intent.getStringExtra("title"));
                categoryId = intent.getIntExtra("cat_id", 1);
                quizItems = new ArrayList<>();
                break;

            case "vocab":
                vocabDbHelper = VocabularyDbHelper.getInstance(this);
                level = intent.getStringExtra("level");
                stage = intent.getStringExtra("stage");
                titleView.setText(stage);
                vocabItems = new ArrayList<>();
                break;

            case "sen":
                titleView.setText("Convert Sentence in to English");
                sentenceDbHelper = DataDbHelper.getInstance(this);
                categoryId = intent.getIntExtra("cat_id", 1);
                sentenceItems = new ArrayList<>();
                break;
        }

        // The task's constructor shows the progress dialog here on the main thread, before execute
        // starts the background load. The empty Integer array is the params argument, which
        // doInBackground never reads.
        new LoadTask().execute(new Integer[0]);


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // The fade is applied after finish so that it replaces the default close
                // animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });


    }

    /**
     * Reads every tb_home_2 row whose type equals categoryId into WordEntry objects, with sen1 as
     * word, sen2 as meaning and attempte as the attempted flag. It swaps the result into
     * sentenceItems only after the cursor is closed, and it runs from LoadTask's background thread
     * or from onActivityResult on the main thread.
     */
    public final void loadSentences() {
        Objects.requireNonNull(this.sentenceDbHelper);
        ArrayList<WordEntry> arrayList = new ArrayList<>();
        Cursor rawQuery = this.sentenceDbHelper.getReadableDatabase().rawQuery("select * from tb_home_2 WHERE type = ?", new String[]{String.valueOf(this.categoryId)});
        // moveToFirst guards the do-while, so the body never reads from an empty cursor. With no
        // matching rows the new list simply stays empty.
        if (rawQuery.moveToFirst()) {
            do {
                WordEntry wordEntry = new WordEntry();
                wordEntry.word = rawQuery.getString(rawQuery.getColumnIndex("sen1"));
                wordEntry.meaning = rawQuery.getString(rawQuery.getColumnIndex("sen2"));
                rawQuery.getInt(rawQuery.getColumnIndex("type"));
                wordEntry.id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                wordEntry.attempted = rawQuery.getInt(rawQuery.getColumnIndex("attempte"));
                arrayList.add(wordEntry);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        this.sentenceItems = arrayList;
    }

    /**
     * Reads vocab_word_table rows that match both level and stage into VocabQuestion objects. Each
     * one holds the word, its description as the hint, four options, the correct option, and the
     * two example columns.
     */
    public final void loadVocab() {
        Objects.requireNonNull(this.vocabDbHelper);
        ArrayList<VocabQuestion> arrayList = new ArrayList<>();
        Cursor rawQuery = this.vocabDbHelper.getReadableDatabase().rawQuery("select * from vocab_word_table WHERE level = ? AND stage = ?", new String[]{this.level, this.stage});
        if (rawQuery.moveToFirst()) {
            do {
                VocabQuestion vocabItem = new VocabQuestion();
                vocabItem.id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                vocabItem.title = rawQuery.getString(rawQuery.getColumnIndex("word"));
                vocabItem.wordHint = rawQuery.getString(rawQuery.getColumnIndex("description"));
                vocabItem.option1 = rawQuery.getString(rawQuery.getColumnIndex("option_one"));
                rawQuery.getString(rawQuery.getColumnIndex("option_one_hindi"));
                vocabItem.option2 = rawQuery.getString(rawQuery.getColumnIndex("option_two"));
                rawQuery.getString(rawQuery.getColumnIndex("option_two_hindi"));
                vocabItem.option3 = rawQuery.getString(rawQuery.getColumnIndex("option_three"));
                rawQuery.getString(rawQuery.getColumnIndex("option_three_hindi"));
                vocabItem.option4 = rawQuery.getString(rawQuery.getColumnIndex("option_four"));
                rawQuery.getString(rawQuery.getColumnIndex("option_four_hindi"));
                vocabItem.answer = rawQuery.getString(rawQuery.getColumnIndex("word_correct_option"));
                // An empty right_attempt becomes "0", the value onBindViewHolder treats as not
                // attempted. Any other text is kept as it is, so for example "1" shows the row as
                // attempted.
                if (rawQuery.getString(rawQuery.getColumnIndex("right_attempt")).equals("")) {
                    vocabItem.attempted = "0";
                } else {
                    vocabItem.attempted = rawQuery.getString(rawQuery.getColumnIndex("right_attempt"));
                }
                rawQuery.getString(rawQuery.getColumnIndex("type"));
                vocabItem.explanationDetail = rawQuery.getString(rawQuery.getColumnIndex("hindi_example"));
                vocabItem.explanation = rawQuery.getString(rawQuery.getColumnIndex("english_example"));
                arrayList.add(vocabItem);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        this.vocabItems = arrayList;
    }

    /**
     * Reads the test rows for categoryId into QuizItem objects. correctAnswer is read as an int
     * and turned into text, so 2 becomes "2", which lets Quiz_screen compare it with its
     * selectedAnswer string.
     */
    public final void loadQuiz() {
        Objects.requireNonNull(this.quizDbHelper);
        ArrayList<QuizItem> arrayList = new ArrayList<>();
        Cursor rawQuery = this.quizDbHelper.getReadableDatabase().rawQuery("select * from test WHERE categoryId = ?", new String[]{String.valueOf(this.categoryId)});
        if (rawQuery.moveToFirst()) {
            do {
                QuizItem quizItem = new QuizItem();
                quizItem.id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                quizItem.task = rawQuery.getString(rawQuery.getColumnIndex("task"));
                quizItem.options = rawQuery.getString(rawQuery.getColumnIndex("options"));
                quizItem.correctAnswer = rawQuery.getInt(rawQuery.getColumnIndex("correctAnswer")) + "";
                quizItem.explanation = rawQuery.getString(rawQuery.getColumnIndex("explanation"));
                Log.d("WWWWW", "///" + rawQuery.getString(rawQuery.getColumnIndex("attempte")));
                // Concatenation turns a NULL attempte column into the text "null", which
                // onBindViewHolder takes as not attempted. Quiz_screen writes "h" to that column
                // on any answer, so after the reload the row reads "h" and shows Attempt.
                quizItem.attempted = "" + rawQuery.getString(rawQuery.getColumnIndex("attempte"));
                arrayList.add(quizItem);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        this.quizItems = arrayList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 1 is the one every item click passes to startActivityForResult.
            // Quiz_screen.returnToList sets RESULT_OK; a result with RESULT_CANCELED skips the reload.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                String stringExtra = data.getStringExtra("value");
                if (stringExtra.equals("vocab")) {
                    this.items.clear();
                    loadVocab();
                    this.items.addAll(this.vocabItems);
                    this.adapter.notifyDataSetChanged();
                }
                if (stringExtra.equals("quiz")) {
                    this.items.clear();
                    loadQuiz();
                    this.items.addAll(this.quizItems);
                    this.adapter.notifyDataSetChanged();
                }
                if (stringExtra.equals("sen")) {
                    this.items.clear();
                    loadSentences();
                    this.items.addAll(this.sentenceItems);
                    this.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * doInBackground runs the load method for the mode off the main thread. onPostExecute then
     * runs on the main thread and publishes the result to items and the adapter, so the list
     * fields are written before they are read.
     */
    public class LoadTask extends AsyncTask {

        public LoadTask() {
            // The dialog is non-cancelable and is shown as soon as the task object is built. It is
            // dismissed only at the end of onPostExecute.
            ProgressDialog dialog = new ProgressDialog(Quiz_list.this);
            Quiz_list.this.progressDialog = dialog;
            dialog.setCancelable(false);
            Quiz_list.this.progressDialog.setMessage("Loading.......");
            Quiz_list.this.progressDialog.show();
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                // Waits one second before loading, which keeps the progress dialog on screen for
                // at least that long.
                Thread.sleep(1000);
                switch (Quiz_list.this.mode) {
                    case "quiz":
                        Quiz_list.this.loadQuiz();
                        break;

                    case "vocab":
                        Quiz_list.this.loadVocab();
                        break;

                    case "sen":
                        Quiz_list.this.loadSentences();
                        break;
                }
            } catch (InterruptedException e) {
                // If the sleep is interrupted, no load method runs and the list for the mode stays
                // the empty ArrayList made in onCreate, so the screen shows no rows.
                e.printStackTrace();
            }
            // onPostExecute does not use this string.
            return "Task Completed.";
        }

        @Override
        public void onPostExecute(Object result) {
            // Appends to items rather than replacing it. items is empty on this first run, so the
            // list starts with exactly the loaded rows. Setting the adapter here means the
            // RecyclerView shows nothing until the load has finished.
            switch (Quiz_list.this.mode) {
                case "quiz":
                    Quiz_list.this.items.addAll(Quiz_list.this.quizItems);
                    Quiz_list.this.adapter.notifyDataSetChanged();
                    Quiz_list.this.recyclerView.setAdapter(Quiz_list.this.adapter);
                    break;

                case "vocab":
                    Quiz_list.this.items.addAll(Quiz_list.this.vocabItems);
                    Quiz_list.this.adapter.notifyDataSetChanged();
                    Quiz_list.this.recyclerView.setAdapter(Quiz_list.this.adapter);
                    break;

                case "sen":
                    Quiz_list.this.items.addAll(Quiz_list.this.sentenceItems);
                    Quiz_list.this.adapter.notifyDataSetChanged();
                    Quiz_list.this.recyclerView.setAdapter(Quiz_list.this.adapter);
                    break;

            }
            // When the "myads" preference reads 0, the native ad loader receives the same items
            // list and adapter that the rows use.
            if (Quiz_list.this.prefs.readInt("myads") == 0) {
                Splash_screen.loadNativeAd(Quiz_list.this, Quiz_list.this.prefs.readString("nativead"), Quiz_list.this.items, Quiz_list.this.adapter);
            }
            // Dismissing is the last step, so the dialog covers the screen until the list is
            // filled.
            ProgressDialog dialog = Quiz_list.this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onProgressUpdate(Object[] values) {
        }
    }

    /**
     * Reads items through the enclosing activity and keeps no list of its own, so every change to
     * items must be followed by a notify call.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return Quiz_list.this.items.size();
        }


        /**
         * Holds the views of one item_quiz_list card: the row number, the title, the attempted
         * text and icon, and the clickable card layout.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView approveIcon;
            public RelativeLayout cardLayout;
            public TextView numView;
            public TextView statusView;
            public TextView titleView;

            public ItemViewHolder(View view) {
                super(view);
                this.numView = view.findViewById(R.id.txt_num);
                this.approveIcon = view.findViewById(R.id.img_aprove);
                this.statusView = view.findViewById(R.id.txt_view);
                this.titleView = view.findViewById(R.id.txt_title);
                this.cardLayout = view.findViewById(R.id.linear);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 0 comes from getItemViewType for entries of class NativeAd and uses a
            // NativeAdHolder on my_ad_card_view. Every other entry uses item_quiz_list.
            if (viewType == 0) {
                return new NativeAdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_ad_card_view, viewGroup, false), Quiz_list.this);
            }
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quiz_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // NativeAd entries are bound by NativeAdHolder. Every other entry is one of the data
            // rows for the current mode.
            if (getItemViewType(position) == 0) {
                ((NativeAdHolder) holder).bind((NativeAd) Quiz_list.this.items.get(position));
            } else {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // modeIndex maps the mode string to 0, 1 or 2. Any other mode leaves it at -1,
                // which matches no case below.
                int modeIndex = -1;

                String currentMode = Quiz_list.this.mode;
                switch (currentMode) {
                    case "sen":
                        modeIndex = 0;
                        break;

                    case "quiz":
                        modeIndex = 1;
                        break;

                    case "vocab":
                        modeIndex = 2;
                        break;

                }

                // When the "myads" flag is 0, opening an item needs a connection and is followed by an interstitial
                switch (modeIndex) {
                    case 0:
                        WordEntry wordEntry = (WordEntry) Quiz_list.this.items.get(position);
                        // For sentences the flag is an int, and only 0 counts as not attempted.
                        if (wordEntry.attempted == 0) {
                            viewHolder.statusView.setText("Not Attempt");
                            viewHolder.approveIcon.setVisibility(View.GONE);
                        } else {
                            viewHolder.statusView.setText("Attempt");
                            viewHolder.approveIcon.setVisibility(View.VISIBLE);
                        }
                        // position counts every entry in items, NativeAd ones included, and the
                        // label adds one: the third entry reads "Sentence - 3".
                        viewHolder.numView.setText("Sentence - " + (position + 1));
                        viewHolder.titleView.setText("" + wordEntry.word);
                        // The listener is set again on every bind because holders are recycled
                        // across rows. Request code 1 with a RESULT_OK reply is what
                        // onActivityResult needs to reload the list.
                        viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.vibrate(Quiz_list.this);
                                if (Quiz_list.this.prefs.readInt("myads") == 0) {
                                    if (AppUtils.isNetworkConnected(Quiz_list.this)) {
                                        Intent intent = new Intent(Quiz_list.this, Sentence_screen.class);
                                        intent.putExtra("myclass", wordEntry);
                                        Quiz_list.this.startActivityForResult(intent, 1);
                                        Quiz_list.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        MainActivity.showInterstitial(Quiz_list.this);
                                        return;
                                    }
                                    // When the flag is 0 and there is no connection, only the
                                    // dialog shows and no screen opens.
                                    AppUtils.showNoNetworkDialog(Quiz_list.this);
                                    return;
                                }
                                // Any other flag value opens the screen at once, with no network
                                // check and no interstitial.
                                Intent intent2 = new Intent(Quiz_list.this, Sentence_screen.class);
                                intent2.putExtra("myclass", wordEntry);
                                Quiz_list.this.startActivityForResult(intent2, 1);
                                Quiz_list.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        });
                        break;

                    case 1:
                        QuizItem quizItem = (QuizItem) Quiz_list.this.items.get(position);
                        // The text "null" is what loadQuiz produces for a NULL attempte column.
                        if (quizItem.attempted.equals("null")) {
                            viewHolder.statusView.setText("Not Attempt");
                            viewHolder.approveIcon.setVisibility(View.GONE);
                        } else {
                            viewHolder.statusView.setText("Attempt");
                            viewHolder.approveIcon.setVisibility(View.VISIBLE);
                        }
                        viewHolder.numView.setText("Question - " + (position + 1));
                        viewHolder.titleView.setText("" + quizItem.task);
                        // Same flow as the sentence card, but opens Quiz_screen with the QuizItem
                        // under "myclass".
                        viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.vibrate(Quiz_list.this);
                                if (Quiz_list.this.prefs.readInt("myads") == 0) {
                                    if (AppUtils.isNetworkConnected(Quiz_list.this)) {
                                        Intent intent = new Intent(Quiz_list.this, Quiz_screen.class);
                                        intent.putExtra("myclass", quizItem);
                                        Quiz_list.this.startActivityForResult(intent, 1);
                                        Quiz_list.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        MainActivity.showInterstitial(Quiz_list.this);
                                        return;
                                    }
                                    AppUtils.showNoNetworkDialog(Quiz_list.this);
                                    return;
                                }
                                Intent intent2 = new Intent(Quiz_list.this, Quiz_screen.class);
                                intent2.putExtra("myclass", quizItem);
                                Quiz_list.this.startActivityForResult(intent2, 1);
                                Quiz_list.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        });
                        break;

                    case 2:
                        VocabQuestion vocabItem = (VocabQuestion) Quiz_list.this.items.get(position);
                        // Unlike the other two modes, this one makes the icon INVISIBLE rather
                        // than GONE, so it keeps its space in the layout.
                        if (vocabItem.attempted.equals("0")) {
                            viewHolder.statusView.setText("Not Attempt");
                            viewHolder.approveIcon.setVisibility(View.INVISIBLE);
                        } else {
                            viewHolder.statusView.setText("Attempt");
                            viewHolder.approveIcon.setVisibility(View.VISIBLE);
                        }
                        viewHolder.numView.setText("Word - " + (position + 1));
                        viewHolder.titleView.setText("" + vocabItem.title);
                        // Same flow as the other cards, but opens Vocab_screen with the
                        // VocabQuestion under "myclass".
                        viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.vibrate(Quiz_list.this);
                                if (Quiz_list.this.prefs.readInt("myads") == 0) {
                                    if (AppUtils.isNetworkConnected(Quiz_list.this)) {
                                        Intent intent = new Intent(Quiz_list.this, Vocab_screen.class);
                                        intent.putExtra("myclass", vocabItem);
                                        Quiz_list.this.startActivityForResult(intent, 1);
                                        Quiz_list.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        MainActivity.showInterstitial(Quiz_list.this);

                                        return;
                                    }
                                    AppUtils.showNoNetworkDialog(Quiz_list.this);
                                    return;
                                }
                                Intent intent2 = new Intent(Quiz_list.this, Vocab_screen.class);
                                intent2.putExtra("myclass", vocabItem);
                                Quiz_list.this.startActivityForResult(intent2, 1);
                                Quiz_list.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        });
                        break;

                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only entries of class NativeAd get type 0. onCreateViewHolder and onBindViewHolder rely
            // on this, so the three must stay in step.
            if (Quiz_list.this.items.get(position) instanceof NativeAd) {
                return 0;
            }
            return 1;
        }

        public ItemAdapter() {
        }
    }
}
