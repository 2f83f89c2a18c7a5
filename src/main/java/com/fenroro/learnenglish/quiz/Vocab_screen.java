/*
 * Shows one vocabulary question passed in through the launch intent, with four radio options, a
 * word hint row, an expandable explanation and a back button. Tapping a radio stores that option's
 * text in selectedAnswer and opens showResultDialog. That method writes right_attempt for the
 * question's id, then compares the stored text against the correct answer and shows a Correct or
 * Wrong dialog. The dialog's button, and the back image, both end the activity through
 * finishWithResult, which returns RESULT_OK with the value "vocab". The option and word rows hand
 * the activity itself to separate listener classes.
 */
package com.fenroro.learnenglish.quiz;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.FirstLabelListener;
import app.quiz.SecondLabelListener;
import app.quiz.ThirdLabelListener;
import app.quiz.VocabMeaningClickListener;
import app.quiz.VocabExampleClickListener;
import app.quiz.VocabularyDbHelper;
import app.quiz.PrefsHelper;
import app.quiz.model.VocabQuestion;
import app.text.StringHelper;

public class Vocab_screen extends AppCompatActivity {
    public ImageView backImage;
    public Intent intent;
    public VocabQuestion quizItem;
    public RelativeLayout explainLayout;
    public TextView numberText, titleText;
    public TextView option1Text, option2Text, option3Text, option4Text, wordHintText;
    public TextView explainText;
    public RadioButton radio1, radio2, radio3, radio4;
    public LinearLayout wordLine, option1Line, option2Line, option3Line, option4Line;
    /**
     * Starts as "1" and is overwritten by the tapped radio's option text before showResultDialog
     * reads it. In this file the dialog opens only from those radio handlers, so the starting
     * value is never compared here.
     */
    public String selectedAnswer = "1";
    public PrefsHelper prefs;

    /**
     * Sends the launching intent back as the result, with "value" set to "vocab"; Word_cat's
     * onActivityResult refreshes only when that value is "scramble". The fade transition is set
     * after finish so it replaces the default exit animation.
     */
    public static void finishWithResult(Vocab_screen activity) {
        Intent returnIntent = activity.getIntent();
        returnIntent.putExtra("value", "vocab");
        activity.setResult(RESULT_OK, returnIntent);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public VocabularyDbHelper vocabDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocab_screen);
        vocabDatabase = VocabularyDbHelper.getInstance(this);
        prefs = PrefsHelper.getInstance(this);
        intent = getIntent();
        // The question must be passed as a Serializable extra under "myclass". Every step below
        // dereferences quizItem, so a missing extra fails at the first radio1.setText.
        quizItem = (VocabQuestion) intent.getSerializableExtra("myclass");
        explainLayout = (RelativeLayout) findViewById(R.id.rel_explain);
        explainText = (TextView) findViewById(R.id.txt_explain);
        numberText = (TextView) findViewById(R.id.txt_num);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio3 = (RadioButton) findViewById(R.id.radio3);
        radio4 = (RadioButton) findViewById(R.id.radio4);
        radio1.setText(quizItem.option1);
        radio2.setText(quizItem.option2);
        radio3.setText(quizItem.option3);
        radio4.setText(quizItem.option4);
        // For example, an id of 12 gives "Word : 12".
        numberText.setText(StringHelper.newBuilder("Word : ").append(quizItem.id).toString());
        wordHintText = (TextView) findViewById(R.id.txt_h_word);
        option1Text = (TextView) findViewById(R.id.txt_op_1);
        option2Text = (TextView) findViewById(R.id.txt_op_2);
        option3Text = (TextView) findViewById(R.id.txt_op_3);
        option4Text = (TextView) findViewById(R.id.txt_op_4);
        wordLine = (LinearLayout) findViewById(R.id.line_word);
        option1Line = (LinearLayout) findViewById(R.id.line_op1);
        option2Line = (LinearLayout) findViewById(R.id.line_op2);
        option3Line = (LinearLayout) findViewById(R.id.line_op3);
        option4Line = (LinearLayout) findViewById(R.id.line_op4);

        // Each label listener receives this activity, so the handling for these rows lives in
        // those classes rather than here.
        option1Line.setOnClickListener(new FirstLabelListener(this));
        option2Line.setOnClickListener(new SecondLabelListener(this));
        option3Line.setOnClickListener(new ThirdLabelListener(this));
        option4Line.setOnClickListener(new VocabMeaningClickListener(this));
        wordLine.setOnClickListener(new VocabExampleClickListener(this));
        // Each radio stores its option text rather than its position, so the answer is judged by
        // text equality with quizItem.answer. Two options with the same text would both count as
        // correct.
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vocab_screen vocab_screen = Vocab_screen.this;
                vocab_screen.selectedAnswer = vocab_screen.quizItem.option1;
                Vocab_screen.this.showResultDialog();
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vocab_screen vocab_screen = Vocab_screen.this;
                vocab_screen.selectedAnswer = vocab_screen.quizItem.option2;
                Vocab_screen.this.showResultDialog();
            }
        });
        radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vocab_screen vocab_screen = Vocab_screen.this;
                vocab_screen.selectedAnswer = vocab_screen.quizItem.option3;
                Vocab_screen.this.showResultDialog();
            }
        });
        radio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vocab_screen vocab_screen = Vocab_screen.this;
                vocab_screen.selectedAnswer = vocab_screen.quizItem.option4;
                Vocab_screen.this.showResultDialog();
            }
        });
        explainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vocab_screen.this.explainText.setVisibility(View.VISIBLE);
                // Explanation and detail are joined with a newline, so "a" and "b" show as "a\nb".
                // Repeated taps set the same text again.
                Vocab_screen.this.explainText.setText(StringHelper.newBuilder("").append(Vocab_screen.this.quizItem.explanation).append("\n").append(Vocab_screen.this.quizItem.explanationDetail).toString());
            }
        });
        titleText = (TextView) findViewById(R.id.txt_title);
        backImage = (ImageView) findViewById(R.id.img_back);
        titleText.setText(StringHelper.newBuilder("").append(quizItem.title).toString());
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vocab_screen.finishWithResult(Vocab_screen.this);
            }
        });
        // The banner is shown only while the stored "myads" int is 0.
        if (prefs.readInt("myads") == 0) {
            Splash_screen.showBannerAd(this, prefs.readString("banner"));
        }
    }

    /**
     * Builds and shows a modal result dialog. It first marks the current question attempted in
     * vocab_word_table, then colours and labels the message by comparing selectedAnswer with
     * quizItem.answer.
     */
    public void showResultDialog() {
        final Dialog dialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView, or the
        // platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog is not cancelable, the back key and outside touches are ignored. Only
        // dismissButton or closeImg can close it.
        dialog.setCancelable(false);
        // The transparent window background lets only the dialog layout's own drawing show,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_quiz_test);
        TextView msgTxt = (TextView) dialog.findViewById(R.id.txt_msg);
        TextView dismissButton = (TextView) dialog.findViewById(R.id.txt_button);
        ImageView closeImg = (ImageView) dialog.findViewById(R.id.img_close);
        ImageView icontImg = (ImageView) dialog.findViewById(R.id.img_pic);
        SQLiteOpenHelper sQLiteOpenHelper = this.vocabDatabase;
        final int i = this.quizItem.id;
        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("right_attempt", "1");
        // The update runs before the answer check, so right_attempt becomes "1" for this id
        // whether the choice was right or wrong. Repeat taps write the same value again, and an id
        // with no matching row changes nothing.
        writableDatabase.update("vocab_word_table", contentValues, "id = ?", new String[]{String.valueOf(i)});
        // quizItem.answer must be non-null, because equals is called on it.
        if (this.quizItem.answer.equals(this.selectedAnswer)) {
            // On API 23 and above the colour comes from ContextCompat; older versions use
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                msgTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white_1));
            } else {
                msgTxt.setTextColor(getResources().getColor(R.color.white_1));
            }
            msgTxt.setText("Correct");
            icontImg.setImageResource(R.drawable.ic_correct_11);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                msgTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
            } else {
                msgTxt.setTextColor(getResources().getColor(R.color.orange));
            }
            icontImg.setImageResource(R.drawable.ic_wrong);
            msgTxt.setText("Wrong");
        }
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before finishing, so its window closes before the
                // activity goes away.
                Vocab_screen.finishWithResult(Vocab_screen.this);
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses the dialog. The activity stays open, so another
                // radio tap opens a new dialog and runs another update.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
