/*
 * Shows one grammar question passed in as a serialized QuizItem, with its three options as radio
 * buttons, and judges the option the user taps. Each tap stores the option's number in
 * selectedAnswer and calls showResultDialog. That method marks the question attempted in the test
 * table, compares the number with correctAnswer and shows Correct or Wrong. Leaving through the
 * back button or the dialog's button goes through returnToList, which reports "quiz" back so
 * Quiz_list rebuilds its rows.
 */
package com.fenroro.learnenglish.quiz;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.quiz.GrammarDbHelper;
import app.quiz.PrefsHelper;
import app.quiz.model.QuizItem;

public class Quiz_screen extends AppCompatActivity {

    public QuizItem currentQuestion;

    public ImageView backButton;

    public TextView numView;
    public TextView titleView;
    /**
     * Options are numbered "1" to "3" as text, to match QuizItem.correctAnswer, which loadQuiz
     * fills from the integer correctAnswer column.
     */
    public String selectedAnswer = "1";

    public PrefsHelper prefs;

    public RadioButton optionOne;
    public RadioButton optionTwo;
    public RadioButton optionThree;
    public TextView explainView;
    public RelativeLayout explainLayout;
    public Intent intent;
    public GrammarDbHelper quizHelper;

    /**
     * Reuses the incoming intent as the result, with "value" set to "quiz" and RESULT_OK, which
     * makes Quiz_list reload its quiz rows. The back button also goes through
     * here, so the list refreshes even when nothing was answered.
     */
    public static void returnToList(Quiz_screen quizScreen) {
        Intent intent = quizScreen.getIntent();
        intent.putExtra("value", "quiz");
        quizScreen.setResult(RESULT_OK, intent);
        quizScreen.finish();
        quizScreen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_screen);
        quizHelper = GrammarDbHelper.getInstance(this);
        prefs = PrefsHelper.getInstance(this);
        intent = getIntent();

        // Quiz_list puts the QuizItem under "myclass", and everything below reads from this
        // object.
        currentQuestion = ((QuizItem)intent.getSerializableExtra("myclass"));


        // The answer options are stored in one column, separated by "///"
        String[] split = currentQuestion.options.split("///");

        explainLayout = findViewById(R.id.rel_explain);
        explainView = findViewById(R.id.txt_explain);
        numView = findViewById(R.id.txt_num);
        optionOne = findViewById(R.id.radio1);
        optionTwo = findViewById(R.id.radio2);
        optionThree = findViewById(R.id.radio3);

        Log.d("QQQQ", split[0] + "++++" + currentQuestion.options);
        RadioButton radioButton = optionOne;
        // split[0] to split[2] fill the buttons in order, so button n shows option text n and sets
        // selectedAnswer to "n".
        radioButton.setText(split[0]);
        RadioButton radioButton2 = optionTwo;
        radioButton2.setText(split[1]);
        RadioButton radioButton3 = optionThree;
        radioButton3.setText(split[2]);
        numView.setText("Question : " + currentQuestion.id);

        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Quiz_screen.this.selectedAnswer = "1";
                Quiz_screen.this.showResultDialog();
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Quiz_screen.this.selectedAnswer = "2";
                Quiz_screen.this.showResultDialog();
            }
        });
        radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Quiz_screen.this.selectedAnswer = "3";
                Quiz_screen.this.showResultDialog();
            }
        });
        // The explanation stays hidden until this layout is tapped, and a tap both shows it and
        // fills it.
        explainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Quiz_screen.this.explainView.setVisibility(View.VISIBLE);
                Quiz_screen.this.explainView.setText("" + Quiz_screen.this.currentQuestion.explanation);
            }
        });
        titleView = findViewById(R.id.txt_title);
        backButton = findViewById(R.id.img_back);
        titleView.setText("" + currentQuestion.task);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Quiz_screen.returnToList(Quiz_screen.this);
            }
        });

        // Shows a banner using the ad id stored under the "banner" preference.
        Splash_screen.showBannerAd(this, prefs.readString("banner"));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing this screen also requests an interstitial, as Quiz_list does.
        MainActivity.showInterstitial(this);
    }



    public void showResultDialog() {
        // A new non-cancelable dialog is built on every option tap.
        Dialog dialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // A transparent window background, so only the dialog layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_quiz_test);
        TextView messageTextView = dialog.findViewById(R.id.txt_msg);
        TextView buttonTextView = dialog.findViewById(R.id.txt_button);
        ImageView closeImageView = dialog.findViewById(R.id.img_close);
        ImageView imageView = dialog.findViewById(R.id.img_pic);
        GrammarDbHelper dbHelper = this.quizHelper;
        int questionId = this.currentQuestion.id;
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Writes "h" to attempte before checking the answer, so a wrong answer also counts as
        // attempted and the card shows Attempt after the list reloads. The write repeats on every
        // tap.
        contentValues.put("attempte", "h");
        writableDatabase.update("test", contentValues, "id = ?", new String[]{String.valueOf(questionId)});
        // This is a text comparison: with correctAnswer "2", tapping the second button sets "2"
        // and shows Correct, while "1" or "3" shows Wrong.
        if (this.selectedAnswer.equals(this.currentQuestion.correctAnswer)) {
            // ContextCompat.getColor is used from API 23 on, and older versions use the Resources
            // method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                messageTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            } else {
                messageTextView.setTextColor(getResources().getColor(R.color.black));
            }
            messageTextView.setText("Correct");
            imageView.setImageResource(R.drawable.ic_correct_11);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                messageTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
            } else {
                messageTextView.setTextColor(getResources().getColor(R.color.orange));
            }
            imageView.setImageResource(R.drawable.ic_wrong);
            messageTextView.setText("Wrong");
        }

        // The dialog's button is the way back to the list after answering.
        buttonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Quiz_screen.returnToList(Quiz_screen.this);
            }
        });
        // Close only dismisses the dialog and leaves the question open. Another tap runs the
        // update and the check again.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
