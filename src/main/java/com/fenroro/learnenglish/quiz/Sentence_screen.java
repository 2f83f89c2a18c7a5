/*
 * Runs a sentence-building exercise. A WordEntry passed under "myclass" supplies a prompt (word)
 * and an answer (meaning). The answer is split on spaces into shuffled tiles in the bottom box.
 * Tapping a tile moves its word between availableWords (bottom) and selectedWords (top), and the
 * check button appears once every word is placed. Checking joins the chosen words and compares
 * them with the answer. The result dialog changes the coin balance. Its button marks the row
 * attempted and returns a result; its close icon starts a fresh attempt. A hint dialog shows
 * hintText, which starts as the answer's first word.
 */
package com.fenroro.learnenglish.quiz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.anim.AnimationHelper;
import app.quiz.AppUtils;
import app.quiz.DataDbHelper;
import app.quiz.DialogCloseListener;
import app.quiz.HintDialogListener;
import app.quiz.PrefsHelper;
import app.quiz.SentenceHintListener;
import app.quiz.WordEntry;
import app.text.StringHelper;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;

public class Sentence_screen extends AppCompatActivity

{

    /**
     * Filled in sentence order by resetSentence; here only its first word is read, to seed
     * hintText.
     */
    public ArrayList<String> allWords;
    /**
     * Words still in the bottom box; between resets, tile taps only move words between this list
     * and selectedWords.
     */
    public ArrayList<String> availableWords;
    public  FlexboxLayout bottomBox;
    public LinearLayout backButton;
    public AnimationHelper clickEffects;
    public TextView checkButton;
    public TextView coinsText;
    /**
     * Replaced by sentenceItem.meaning in resetSentence, which onCreate calls before the check
     * button can be tapped.
     */
    public String correctSentence = "alex says that he is a lazy boy";
    public DataDbHelper databaseHelper;
    public Intent intent;
    public TextView questionText;
    /**
     * Order of taps is the answer's word order, since the check joins this list as it stands.
     */
    public ArrayList<String> selectedWords;
    public WordEntry sentenceItem;
    public PrefsHelper preferences;
    public LinearLayout hintButton;
    public FlexboxLayout topBox;
    public StringBuilder hintText;
    /**
     * Reset to 0 with each new attempt.
     */
    public int hintCount = 0;

    @SuppressLint("SetTextI18n")
    public void showResultDialog( final boolean isCorrect) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do nothing; only the button or the
        // close icon leaves the dialog.
        dialog.setCancelable(false);

        // A transparent window background lets only the layout's own shapes show around the
        // content.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_sentence_correction);


        TextView messageText = dialog.findViewById(R.id.txt_msg);
        TextView winAmount = dialog.findViewById(R.id.txt_won);
        TextView dialogButton = dialog.findViewById(R.id.txt_button);
        ImageView closeIcon = dialog.findViewById(R.id.img_close);
        ImageView resultImage = dialog.findViewById(R.id.img_pic);


        if (isCorrect) {

            // ContextCompat.getColor is used from API 23 on; older versions fall back to
            // Resources.getColor, the single-argument form deprecated from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                messageText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sky));
            } else {
                messageText.setTextColor(getResources().getColor(R.color.sky));
            }
            messageText.setText("Correct");
            winAmount.setText("you won ₹1 ");

            AppUtils.addCoins(Sentence_screen.this, 1);
            // Refreshes the header right after the balance change, so it matches the amount shown
            // in the dialog.
            updateCoinsText();

            resultImage.setImageResource(R.drawable.ic_correct_11);


        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                messageText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
            } else {
                messageText.setTextColor(getResources().getColor(R.color.orange));
            }
            winAmount.setText("you Lost ₹3 ");
            AppUtils.subtractCoins(Sentence_screen.this, 3);
            updateCoinsText();
            resultImage.setImageResource(R.drawable.ic_wrong);
            messageText.setText("Wrong");

        }

        dialogButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // Mark this sentence as attempted
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("attempte", 1);
                // Only the tb_home_2 row whose id equals sentenceItem.id is updated, with its
                // attempte column set to 1; finishing the same sentence again writes the same
                // value.
                writableDatabase.update("tb_home_2", values, "id = ?", new String[]{String.valueOf(sentenceItem.id)});
                // The launching intent is returned as the result, so the caller's onActivityResult
                // runs. Quiz_list reloads its sentence rows on value "sen".
                Intent resultIntent = getIntent();
                resultIntent.putExtra("value", "sen");
                setResult(RESULT_OK, resultIntent);
                finish();
                // Called after finish so the closing uses fade animations instead of the default
                // transition.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });


                closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tiles are rebuilt before dismissing, so the player retries the same sentence
                // with a fresh shuffle and an empty top box.
                Sentence_screen.this.resetSentence();
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pr_sentence);

        preferences = PrefsHelper.getInstance(this);

        databaseHelper = DataDbHelper.getInstance(this);

        clickEffects = AnimationHelper.create(this);
        // The bottom banner is added only when the "myads" preference reads 0; its ad unit id
        // comes from the "banner" preference.
        if (preferences.readInt("myads") == 0) {
            Splash_screen.showBannerAd(this, preferences.readString("banner"));
        }

        intent = getIntent();
        // resetSentence reads word and meaning from this object, so the screen depends on the
        // launching intent carrying a WordEntry under "myclass".
        sentenceItem = (WordEntry) intent.getSerializableExtra("myclass");
        // The lists and builder are created here because resetSentence clears and fills them
        // rather than creating them.
        selectedWords = new ArrayList<>();
        availableWords = new ArrayList<>();
        allWords = new ArrayList<>();
        hintText = new StringBuilder();

        coinsText = findViewById(R.id.txt_rupe);
        updateCoinsText();

        topBox = findViewById(R.id.top_box);
        bottomBox = findViewById(R.id.bottom_box);
        checkButton = findViewById(R.id.txt_check);
        questionText = findViewById(R.id.txt_question);
        hintButton = findViewById(R.id.txt_hint);
        backButton = findViewById(R.id.img_back);

        // Must follow the view lookups, because resetSentence uses checkButton, topBox and
        // questionText, and populateAvailableWords uses bottomBox.
        resetSentence();

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.vibrate(Sentence_screen.this);

                // Taps are ignored unless the view's alpha is exactly 1.
                if (view.getAlpha() == 1) {
                    // The comparison is exact and case-sensitive. Since tiles come from
                    // meaning.split(" "), placing all words in sentence order rebuilds the
                    // meaning. Repeated words such as the two "the" in "the cat saw the dog" are
                    // interchangeable, because only text is compared.
                    String userAnswer = TextUtils.join(" ", selectedWords);
                    if (correctSentence.equals(userAnswer)) {
                        showResultDialog(true);
                    } else {
                        showResultDialog(false);
                    }

                    Log.d("ddddd", "--"+userAnswer);

                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.vibrate(Sentence_screen.this);
                Sentence_screen.this.finish();
                Sentence_screen.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog dialog = new Dialog(Sentence_screen.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_sentence_hint);

                // The rel_1 area is handled by HintDialogListener, which is given this dialog.
                dialog.findViewById(R.id.rel_1).setOnClickListener(new HintDialogListener(Sentence_screen.this, dialog));
                TextView wordTextView = dialog.findViewById(R.id.txt_word);
                TextView hintTextView = dialog.findViewById(R.id.txt_hints);
                TextView coinsTextView = dialog.findViewById(R.id.txt_coin);
                ImageView closeImageView = dialog.findViewById(R.id.img_close);
                // Shows the hint built so far; right after a reset it is just the first word.
                wordTextView.setText(hintText.toString());

                // The balance is read once, when the dialog opens.
                coinsTextView.setText("My Coin :-  "+ AppUtils.getCoins(Sentence_screen.this));
                // SentenceHintListener is given this dialog's coin and word views, so a hint can
                // update the text shown in them.
                hintTextView.setOnClickListener(new SentenceHintListener(Sentence_screen.this, coinsTextView, wordTextView));
                // The dialog cannot be cancelled, so closing goes through DialogCloseListener.
                closeImageView.setOnClickListener(new DialogCloseListener(Sentence_screen.this, dialog));
                dialog.show();

            }
        });

    }

    /**
     * Rebuilds the whole bottom box on each call. Each tile's listener captures its list index,
     * and that index stays valid only because the box is redrawn after every change to the lists.
     */
    public void populateAvailableWords() {
        bottomBox.removeAllViews();
        LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and the padding below are in pixels, not dp.
        paramsTextView.setMargins(5, 5, 5, 5);

        for (int i = 0; i < availableWords.size(); i++) {
            TextView wordTextView = new TextView(this);
            wordTextView.setText(availableWords.get(i));
            wordTextView.setTextSize(20.0f);
            wordTextView.setGravity(Gravity.CENTER);


            // The font is loaded from assets again for every tile on every rebuild.
            wordTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Nunito-Bold.ttf"));
            wordTextView.setTextColor(Color.WHITE);
            wordTextView.setBackgroundColor(Color.parseColor("#505160"));


            wordTextView.setLayoutParams(paramsTextView);

            final int index = i;
            wordTextView.setPadding(30, 20, 30, 20);
            wordTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.vibrate(Sentence_screen.this);
                    clickEffects.animate(view);


                    // Read before removing.
                    selectedWords.add(availableWords.get(index));
                    availableWords.remove(index);
                    // Shown only when the last bottom word is moved; for the 8 words of "alex says
                    // that he is a lazy boy", this happens on the eighth tap.
                    if (availableWords.size() == 0) {
                        checkButton.setVisibility(View.VISIBLE);
                    }
                    // Both boxes are redrawn so every tile's captured index matches the lists
                    // again.
                    populateSelectedWords();
                    populateAvailableWords();
                }
            });
            bottomBox.addView(wordTextView);
        }
    }

    /**
     * Mirrors populateAvailableWords for the top box. Tapping a placed word sends it to the end of
     * availableWords, so a returned word reappears last in the bottom box.
     */
    public void populateSelectedWords() {
        topBox.removeAllViews();
        LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTextView.setMargins(5, 5, 5, 5);
        for (int i = 0; i < selectedWords.size(); i++) {
            TextView wordTextView = new TextView(this);
            wordTextView.setText(selectedWords.get(i));
            wordTextView.setTextSize(20.0f);
            wordTextView.setGravity(Gravity.CENTER);
            wordTextView.setTextColor(Color.WHITE);
            wordTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Nunito-Bold.ttf"));
            wordTextView.setBackgroundColor(Color.parseColor("#505160"));
            wordTextView.setLayoutParams(paramsTextView);

            final int index = i;
            wordTextView.setPadding(30, 20, 30, 20);
            wordTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.vibrate(Sentence_screen.this);
                    clickEffects.animate(view);


                    // The word is read before it is removed; removing first would shift the list
                    // and read the next word, or go out of range.
                    availableWords.add(selectedWords.get(index));
                    selectedWords.remove(index);
                    // At least one word is back in the bottom box, so the answer is incomplete and
                    // the check button is hidden.
                    checkButton.setVisibility(View.GONE);
                    populateSelectedWords();
                    populateAvailableWords();
                }
            });
            topBox.addView(wordTextView);
        }
    }


    /**
     * Returns the screen to its starting state from sentenceItem. It serves both the first setup
     * and the dialog's close icon.
     */
    public void resetSentence() {
        checkButton.setVisibility(View.GONE);
        selectedWords.clear();
        availableWords.clear();
        topBox.removeAllViews();
        hintCount = 0;
        allWords.clear();
        hintText.setLength(0);

        // The prompt shows sentenceItem.word, while the tiles and the expected answer come from
        // sentenceItem.meaning.
        questionText.setText(sentenceItem.word);
        questionText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Nunito-Bold.ttf"));

        correctSentence = sentenceItem.meaning;
        // Split on single spaces; "alex says that he is a lazy boy" gives 8 tiles.
        String[] wordsArray = correctSentence.split(" ");
        Collections.addAll(allWords, wordsArray);
        // split always returns at least one element, so get(0) has a value even for an empty
        // meaning.
        hintText.append(allWords.get(0));

        // Filled from the same array, then shuffled; populateSelectedWords is not needed because
        // topBox was already cleared and selectedWords is empty.
        Collections.addAll(availableWords, wordsArray);
        Collections.shuffle(availableWords);
        populateAvailableWords();
    }

    /**
     * Writes the stored coin balance into the header as text.
     */
    public void updateCoinsText() {
        coinsText.setText(StringHelper.newBuilder("").append(AppUtils.getCoins(this)).toString());
    }
}
