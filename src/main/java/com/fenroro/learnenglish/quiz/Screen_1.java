/*
 * Works as a menu screen. It sets up the shared preferences and database helpers, then records
 * today's date. Taps on its three rows go to other screens: one opens Screen_2, one opens Word_cat
 * with a "mode" extra, and one shows a toast. The back row closes the menu.
 */
package com.fenroro.learnenglish.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.quiz.AppUtils;
import app.quiz.DataDbHelper;
import app.quiz.PrefsHelper;

public class Screen_1 extends AppCompatActivity

{
    public CardView cardOption;
    public LinearLayout backButton;
    public LinearLayout wordCategoryLayout;
    public LinearLayout quizLayout;
    public LinearLayout comingSoonLayout;


    public PrefsHelper preferences;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen1);

        preferences = PrefsHelper.getInstance(this);
        // The returned helper is not stored here; Screen_2 and Sentence_screen call getInstance
        // again to get the one they use.
        DataDbHelper.getInstance(this);

        cardOption = findViewById(R.id.card_0);
        backButton = findViewById(R.id.img_back);
        wordCategoryLayout = findViewById(R.id.line_1);
        quizLayout = findViewById(R.id.line_2);
        comingSoonLayout = findViewById(R.id.line_3);

        // Store today's date under "vip" when it differs from the saved one
        if (!preferences.readString("vip").equals(AppUtils.currentDate())) {
            preferences.writeString("vip", AppUtils.currentDate());
        }

        // The card gets a listener whose body is empty, so a tap on it starts nothing.
        cardOption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

            }
        });

        wordCategoryLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Screen_2 is started with a plain intent, no extras and no request code, so no
                // result comes back to this screen.
                startActivity(new Intent(Screen_1.this, Screen_2.class));
            }
        });

        quizLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The only extra is "mode" with the string "scramble"; Word_cat receives nothing
                // else from here.
                startActivity(new Intent(Screen_1.this, Word_cat.class).putExtra("mode", "scramble"));
            }
        });

        comingSoonLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A toast only; this row opens no screen.
                Toast.makeText(Screen_1.this, "Comming soon.......", Toast.LENGTH_SHORT).show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // No new intent is launched, so finishing returns to whichever activity started
                // this menu.
                finish();
            }
        });
    }
}
