/*
 * Runs one sentence-unscramble quiz round. It loads every tb_word row whose type matches the
 * "type" extra, then shows each sentence's sen1 text as the question and its sen2 text as shuffled
 * single-character tiles. loadQuestion fills shuffledLetters, and the two refresh methods rebuild
 * the tile rows from shuffledLetters and selectedLetters after every tap. Once every tile is
 * placed, the check button compares the assembled text with the answer and opens a result dialog
 * that changes the coin balance. That dialog either moves to the next sentence or marks the
 * category complete.
 */
package com.fenroro.learnenglish.quiz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.anim.AnimationHelper;
import app.quiz.AppUtils;
import app.quiz.DialogDismissListener;
import app.quiz.DataDbHelper;
import app.quiz.HintDialogClickListener;
import app.quiz.PrefsHelper;
import app.quiz.WordClickListener;
import app.quiz.WordEntry;
import app.quiz.WordHintListener;
import app.text.StringHelper;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Quiz state lives in the public fields below and is shared by the click listeners, which read and
 * change it directly.
 */
public class Word_screen extends AppCompatActivity {

    public Intent intent;
    public TextView txt_title;
    public TextView txt_header;
    public TextView txt_question;
    public TextView txt_rupe;
    public PrefsHelper prefsHelper;

    public TextView txt_check;
    /**
     * Sentences of the chosen category, in the order the database cursor returned them;
     * currentIndex points into this list.
     */
    public ArrayList<WordEntry> sentences;

    public DataDbHelper databaseHelper;
    public AnimationHelper animationHelper;
    /**
     * The category number read from the "type" extra; it filters tb_word and is also used as the
     * tb_word_cat id when the category is marked complete.
     */
    public int wordType = 1;
    public String title;

    /**
     * Tiles still in the bottom pool; together with selectedLetters it always holds exactly the
     * characters of the current answer.
     */
    public ArrayList<String> shuffledLetters;
    /**
     * Tiles the player has moved to the top row, in tap order; joined, they form the attempted
     * sentence.
     */
    public ArrayList<String> selectedLetters;
    public ArrayList<String> answerLetters;
    public FlexboxLayout top_box;
    public FlexboxLayout bottom_box;

    /**
     * Zero-based position of the current sentence in sentences.
     */
    public int currentIndex = 0;
    /**
     * Holds the hint text shown in the hint dialog; loadQuestion resets it to the answer's first
     * uppercase character.
     */
    public StringBuilder hintBuilder;
    public LinearLayout txt_hint;
    /**
     * loadQuestion overwrites this with the real answer before the check button can be used.
     */
    public String answer = "sam says that he is a lazy boy";
    public LinearLayout img_back;
    public RelativeLayout rel_adslayout;

    public int selectionCount;

    public Word_screen() {
        selectionCount = 0;
    }

    /**
     * Writes "value"="scramble" into the intent that started this screen, returns it with
     * RESULT_OK and closes with a fade transition.
     */
    public static void returnWithScramble(Word_screen word_screen) {
        Intent intent = word_screen.getIntent();
        intent.putExtra("value", "scramble");
        word_screen.setResult(RESULT_OK, intent);
        word_screen.finish();
        word_screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_screen);
        prefsHelper = PrefsHelper.getInstance(this);
        animationHelper = AnimationHelper.create(this);
        rel_adslayout = findViewById(R.id.rel_adslayout);
        // A stored "myads" value of 0 shows the ad area and loads a banner using the stored
        // "banner" string; any other value hides the area.
        if (prefsHelper.readInt("myads") == 0) {
            rel_adslayout.setVisibility(View.VISIBLE);
            Splash_screen.showAdInContainer(this, prefsHelper.readString("banner"), R.id.rel_bottom);
        } else {
            rel_adslayout.setVisibility(View.GONE);
        }

        intent = getIntent();
        // Defaults to 0 when the extra is missing, so the query then matches rows whose type is 0.
        wordType = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");

        databaseHelper = DataDbHelper.getInstance(this);


        sentences = new ArrayList<>();
        selectedLetters = new ArrayList<>();
        shuffledLetters = new ArrayList<>();
        answerLetters = new ArrayList<>();
        hintBuilder = new StringBuilder();
        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(title);
        txt_rupe = findViewById(R.id.txt_rupe);
        updateRupeeText();
        top_box = findViewById(R.id.top_box);
        bottom_box = findViewById(R.id.bottom_box);
        txt_check = findViewById(R.id.txt_check);
        txt_header = findViewById(R.id.txt_header);
        txt_question = findViewById(R.id.txt_question);
        txt_hint = findViewById(R.id.txt_hint);
        img_back = findViewById(R.id.img_back);

        // Load all sentences of the selected category
        ArrayList<WordEntry> list = new ArrayList<>();
        // Copies each row into a WordEntry: sen1 becomes the shown question, sen2 the sentence to
        // rebuild, and id is kept as well.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("select * from tb_word WHERE type = ?", new String[]{String.valueOf(wordType)});
        if (cursor.moveToFirst()) {
            do {
                WordEntry entry = new WordEntry();
                entry.word = cursor.getString(cursor.getColumnIndex("sen1"));
                entry.meaning = cursor.getString(cursor.getColumnIndex("sen2"));
                cursor.getInt(cursor.getColumnIndex("type"));
                entry.id = cursor.getInt(cursor.getColumnIndex("id"));
                list.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sentences = list;
        // loadQuestion reads sentences.get(currentIndex), so the category must contain at least
        // one sentence or this call fails.
        this.loadQuestion();
        this.txt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               AppUtils.vibrate(Word_screen.this);
                // Checking happens only while the button is fully opaque; any other alpha ignores
                // the tap.
                if (view.getAlpha() == 1.0f) {

                    // Tiles are single characters, spaces included, so joining them with no
                    // separator rebuilds the sentence.
                    String selectedSentence = TextUtils.join("", selectedLetters);
                    Log.d("WWWWW***", selectedSentence + "////" + answer);

                    // The tiles are uppercase but answer keeps its stored case, so the comparison
                    // ignores case. Example: tiles G,O,space,N,O,W join to "GO NOW", which matches
                    // "Go now".
                    if (answer.equalsIgnoreCase(selectedSentence)) {
                        showResultDialog(true);
                    } else {
                        showResultDialog(false);
                    }
                }
            }
        });

        this.img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               AppUtils.vibrate(Word_screen.this);
                Word_screen.returnWithScramble(Word_screen.this);
            }
        });
        this.txt_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(Word_screen.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_sentence_hint);
                final TextView txt_word = dialog.findViewById(R.id.txt_word);
                final TextView txt_hints = dialog.findViewById(R.id.txt_hints);
                final TextView txt_coin = dialog.findViewById(R.id.txt_coin);
                ImageView img_close = dialog.findViewById(R.id.img_close);
                RelativeLayout myCoins = dialog.findViewById(R.id.rel_1);
                myCoins.setOnClickListener(new HintDialogClickListener(Word_screen.this, dialog));

                // The hint dialog shows the current hint text and coin count; the coin tap target,
                // the hint button and the close icon each get their own listener that receives
                // this activity.
                txt_word.setText(hintBuilder.toString());
                txt_coin.setText("My Coin :- " + " " + AppUtils.getCoins(Word_screen.this));
                txt_hints.setOnClickListener(new WordHintListener(Word_screen.this, txt_coin, txt_word));
                img_close.setOnClickListener(new DialogDismissListener(Word_screen.this, dialog));
                dialog.show();
            }
        });
    }


    /**
     * Rebuilds the bottom row from shuffledLetters, one 60dp card per character, in list order.
     */
    public void refreshBottomLetters() {
        this.bottom_box.removeAllViews();
        LinearLayout.LayoutParams layoutParams_match_match = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams_match_match.setMargins(5, 5, 5, 5);
        LinearLayout.LayoutParams myButtonLayoutparam = new LinearLayout.LayoutParams((int) AppUtils.dpToPixels(60.0f, this.getApplicationContext()), (int) AppUtils.dpToPixels(60.0f, this.getApplicationContext()));
        myButtonLayoutparam.setMargins(5, 5, 20, 5);
        myButtonLayoutparam.gravity = Gravity.CENTER;
        int empty = 0;

        // A fresh index is declared on each pass, so each tile's listener keeps its own position.
        while (true) {
            int index = empty;
            int length = this.shuffledLetters.size();
            if(index >= length) {
                break;
            }

            CardView cardView = new CardView(this, null);
            cardView.setCardElevation(10.0f);
            cardView.setLayoutParams(myButtonLayoutparam);
            TextView btn = new TextView(this);
            btn.setText(shuffledLetters.get(index));
            btn.setTextSize(30.0f);
            btn.setGravity(Gravity.CENTER);
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Nunito-Bold.ttf");
            btn.setTypeface(font);
            btn.setTextColor(Color.WHITE);
            btn.setBackgroundColor(Color.parseColor("#0D47A1"));
            btn.setLayoutParams(layoutParams_match_match);

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.vibrate(Word_screen.this);
                        // The tapped character moves from the pool to the end of the top row.
                        // Example: pool [O,G] tapping index 1 gives pool [O] and top [..., G].
                        selectedLetters.add(shuffledLetters.get(index));
                        shuffledLetters.remove(index);
                        animationHelper.animate(view);
                        // Reaching an empty pool means every character is placed, so the check
                        // button is shown.
                        if(shuffledLetters.size() == 0) {
                            txt_check.setVisibility(View.VISIBLE);
                        }
                        // Both rows are rebuilt because the stored indexes shift after a removal.
                        refreshTopLetters();
                        refreshBottomLetters();

                    }
                });
            cardView.addView(btn);
            bottom_box.addView(cardView);
            empty = index + 1;

        }
    }

    /**
     * Rebuilds the top row from selectedLetters, with a darker tile colour, in the order the
     * player chose them.
     */
    public void refreshTopLetters() {
        this.top_box.removeAllViews();
        LinearLayout.LayoutParams layoutParams_match_match = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams_match_match.setMargins(5, 5, 5, 5);
        layoutParams_match_match.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams myButtonLayoutparam = new LinearLayout.LayoutParams((int)AppUtils.dpToPixels(60.0f, this.getApplicationContext()), (int)AppUtils.dpToPixels(60.0f, this.getApplicationContext()));
        myButtonLayoutparam.setMargins(5, 5, 20, 5);
        myButtonLayoutparam.gravity = Gravity.CENTER;
        int index = 0;
        while(true) {
            int length = this.selectedLetters.size();
            if(index >= length) {
                break;
            }
            // Copy captured by this tile's listener so it removes the right entry.
            final int position = index;
            CardView cardView = new CardView(this, null);
            cardView.setCardElevation(10.0f);
            cardView.setLayoutParams(myButtonLayoutparam);
            TextView btn = new TextView(this);
            btn.setText(selectedLetters.get(index));
            btn.setTextSize(30.0f);
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(Color.WHITE);
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Nunito-Bold.ttf");
            btn.setTypeface(font);
            btn.setBackgroundColor(Color.parseColor( "#505160"));
            btn.setLayoutParams(layoutParams_match_match);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.vibrate(Word_screen.this);
                    animationHelper.animate(view);
                    // Sending a tile back appends it to the end of the pool rather than its old
                    // slot, and hides the check button because the pool is no longer empty.
                    shuffledLetters.add(selectedLetters.get(position));
                    selectedLetters.remove(position);
                    txt_check.setVisibility(View.GONE);

                    refreshTopLetters();
                    refreshBottomLetters();
                }
            });
            cardView.addView(btn);
            top_box.addView(cardView);
            ++index;
        }
    }

    /**
     * Shows the current coin total from AppUtils in the header.
     */
    public void updateRupeeText() {
        txt_rupe.setText(StringHelper.newBuilder("").append(AppUtils.getCoins(this)).toString());
    }

    /**
     * Shows the outcome and settles coins straight away: +1 when correct, -3 when wrong. The
     * button then reads NEXT or SKIP.
     */
    @SuppressLint("SetTextI18n")
    public void showResultDialog(boolean isCorrect) {
        final Dialog dialog = new Dialog(Word_screen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_sentence_correction);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        TextView txt_won = dialog.findViewById(R.id.txt_won);
        TextView txt_button = dialog.findViewById(R.id.txt_button);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        ImageView img_pic = dialog.findViewById(R.id.img_pic);

        if (isCorrect) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                txt_msg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sky));
            } else {
                txt_msg.setTextColor(getResources().getColor(R.color.sky));
            }
            txt_won.setText("you won ₹1 ");
            AppUtils.addCoins(this, 1);

            updateRupeeText();
            txt_msg.setText("Your Answer Is Correct");
            txt_button.setText("NEXT");
            img_pic.setImageResource(R.drawable.ic_correct_11);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                txt_msg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
            } else {
                txt_msg.setTextColor(getResources().getColor(R.color.orange));
            }
            AppUtils.subtractCoins(this, 3);
            txt_won.setText("you Lost ₹3 ");
            updateRupeeText();
            img_pic.setImageResource(R.drawable.ic_wrong);
            txt_msg.setText("Your Answer Is Wrong");
            txt_button.setText("SKIP");
        }
        txt_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text is always one of these two values, so either choice moves to the
                // next sentence.
                if (txt_button.getText().equals("SKIP") || txt_button.getText().equals("NEXT")) {
                    currentIndex++;

                    // After the last sentence currentIndex equals the list size. Example: with 5
                    // sentences, finishing index 4 raises it to 5, so no further question is
                    // loaded.
                    if (sentences.size() == currentIndex)
                    {
                        // Mark the category as completed
                        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("is_complet", 1);
                        // Sets is_complet to 1 on the tb_word_cat row whose id equals the category
                        // number passed in "type".
                        writableDatabase.update("tb_word_cat", values, "id = ?", new String[]{String.valueOf(wordType)});


                        final Dialog resultDialog = new Dialog(Word_screen.this);
                        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        resultDialog.setCancelable(false);
                        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        resultDialog.setContentView(R.layout.dialog_result);

                        TextView txt_exit =  resultDialog.findViewById(R.id.txt_exit);

                        // Exiting the final result dialog is handled by WordClickListener with
                        // this activity.
                        txt_exit.setOnClickListener(new WordClickListener(Word_screen.this));
                        resultDialog.show();
                    } else {
                        loadQuestion();
                    }
                    // The result dialog is closed on both paths, after the next question or the
                    // final dialog has been set up.
                    dialog.dismiss();
                }

            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with the X keeps currentIndex, so the same sentence is dealt again with
                // a new shuffle; the coin change already applied stays.
                loadQuestion();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Resets all per-question state, then deals tiles for sentences.get(currentIndex); the caller
     * must keep currentIndex within the list.
     */
    public void loadQuestion() {
        txt_check.setVisibility(View.GONE);
        selectedLetters.clear();
        shuffledLetters.clear();
        top_box.removeAllViews();
        answerLetters.clear();
        // Clearing the hint and both tile lists keeps leftovers from the previous sentence out of
        // the hint and out of the tile rows.
        hintBuilder.setLength(0);
        selectionCount = 0;
        // One-based progress, e.g. the third of 10 sentences shows "3 / 10".
        txt_header.setText((currentIndex + 1) + " / " + sentences.size());
        txt_question.setText(sentences.get(currentIndex).word);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Nunito-Bold.ttf");
        txt_question.setTypeface(font);
        answer = sentences.get(currentIndex).meaning;
        // Tiles are dealt in uppercase, and answerLetters keeps the unshuffled order for the hint.
        final String upperAnswer = sentences.get(currentIndex).meaning.toUpperCase();
        List<String> answerPieces = Arrays.asList(upperAnswer.split(""));
        final int length = upperAnswer.length();
        answerLetters.addAll(answerPieces);
        List<String> shuffledPieces = Arrays.asList(upperAnswer.split(""));
        // Collections.shuffle works here because the Arrays.asList view allows reordering even
        // though it cannot change size.
        Collections.shuffle(shuffledPieces);
        String shuffledText = "";
        for (String piece : shuffledPieces) {
            shuffledText = StringHelper.concat2(shuffledText, piece);
        }
        // length is the sentence length, which equals the number of one-char pieces, so
        // charAt(index) stays in range. Example: "I GO" has 4 chars, giving 4 shuffled tiles.
        for (int index = 0; index < length; index++) {
            String letter = StringHelper.newBuilder("").append(shuffledText.charAt(index)).toString();
            shuffledLetters.add(letter);
        }

        // The hint starts as the first answer character, e.g. "S" for "sam says...".
        hintBuilder.append(answerLetters.get(0));

        // Only the bottom row is drawn because the top row was already cleared above.
        refreshBottomLetters();
    }
}
