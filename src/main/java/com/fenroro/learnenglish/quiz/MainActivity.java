/*
 * Hosts the first menu: one button opens Home_screen_1, the other opens Home_screen, and back
 * shows an exit dialog instead of closing. It also has a static helper that any screen can call to
 * show the app-wide interstitial kept in My_app.
 */
package com.fenroro.learnenglish.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ExitDialogListener;

/**
 * The screen after the splash: it opens either home screen, and back asks before the app exits.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Shows the loaded interstitial, if there is one and the activity is not torn down. Callers
     * decide about "myads" themselves.
     */
    public static void showInterstitial(Activity activity) {
        My_app app = (My_app) activity.getApplication();
        // Does nothing when no ad has loaded yet or the activity is destroyed. The field is not
        // cleared here; the AdCallback attached on load replaces it after dismissal.
        if (app.interstitialAd != null && !activity.isDestroyed()) {
            app.interstitialAd.show(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.txt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Home_screen_1.class));
            }
        });
        findViewById(R.id.txt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Home_screen.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only opens this dialog, and closing is left
        // to ExitDialogListener on txt_exit.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background stops the default dialog frame from drawing behind the
        // dialog_exit layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.txt_exit).setOnClickListener(new ExitDialogListener(this, dialog));
        dialog.show();
    }
}
