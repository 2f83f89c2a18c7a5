/*
 * Menu screen that sends each of seven rows to another screen and requests an interstitial after
 * every launch. The first two rows open Screen_1 and English_title with no extras. The other five
 * open Pre_screen with the same mode and a different data key, so that key alone picks what
 * Pre_screen shows. Each handler overwrites the shared intent field before calling startActivity.
 * The back control finishes with the default transition.
 */
package com.fenroro.learnenglish.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.PrefsHelper;

public class Home_screen extends AppCompatActivity {

    public LinearLayout backButton, line1, line2, line3, line4, line5, line6, line7;
    /**
     * Shared by all click handlers and replaced on each tap, so it only ever holds the most recent
     * launch request.
     */
    public Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        PrefsHelper adsConfig = PrefsHelper.getInstance(this);


        line1 = findViewById(R.id.line_1);
        line2 = findViewById(R.id.line_2);
        line3 = findViewById(R.id.line_3);
        line4 = findViewById(R.id.line_4);
        line5 = findViewById(R.id.line_5);
        line6 = findViewById(R.id.line_6);
        line7 = findViewById(R.id.line_7);

        CardView card_eng = findViewById(R.id.card_eng);
        CardView card_eng_test = findViewById(R.id.card_eng_test);

        TextView txt_sentence_master = findViewById(R.id.txt_sentence_master);


        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(Home_screen.this, Screen_1.class);
                startActivity(intent);
                // Requested after startActivity, so the next screen has already been asked for
                // when the interstitial call is made.
                MainActivity.showInterstitial(Home_screen.this);
            }
        });

        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(Home_screen.this, English_title.class);
                startActivity(intent);
                MainActivity.showInterstitial(Home_screen.this);
            }
        });


        // Unlike the back control on English_title, this one calls finish without overriding the
        // transition.
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView txt_vocab = findViewById(R.id.txt_vocab);
        TextView txt_50_hour = findViewById(R.id.txt_50_hour);
        TextView txt_speech = findViewById(R.id.txt_speech);
        TextView txt_intro = findViewById(R.id.txt_intro);


        line3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                intent = new Intent(Home_screen.this, Pre_screen.class);
                // Rows three to seven all send mode "1"; their data keys are, in order, "www",
                // "vocabulary", "fiftyhours", "notes" and "converse".
                intent.putExtra("mode", "1");
                intent.putExtra("data", "www");
                startActivity(intent);
                MainActivity.showInterstitial(Home_screen.this);
            }
        });

        line4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are the same extras the first daily-use page on Home_screen_1 sends, so
                // both routes open the same Pre_screen content.
                intent = new Intent(Home_screen.this, Pre_screen.class);
                intent.putExtra("mode", "1");
                intent.putExtra("data", "vocabulary");
                startActivity(intent);
                MainActivity.showInterstitial(Home_screen.this);
            }
        });

        line5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(Home_screen.this, Pre_screen.class);
                intent.putExtra("mode", "1");
                intent.putExtra("data", "fiftyhours");
                startActivity(intent);
                MainActivity.showInterstitial(Home_screen.this);
            }
        });

        line6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(Home_screen.this, Pre_screen.class);
                intent.putExtra("mode", "1");
                intent.putExtra("data", "notes");
                startActivity(intent);
                MainActivity.showInterstitial(Home_screen.this);
            }
        });

        line7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches the extras sent by the second daily-use page on Home_screen_1, mode "1"
                // with data "converse".
                intent = new Intent(Home_screen.this, Pre_screen.class);
                intent.putExtra("mode", "1");
                intent.putExtra("data", "converse");
                startActivity(intent);
                MainActivity.showInterstitial(Home_screen.this);
            }
        });


    }


}
