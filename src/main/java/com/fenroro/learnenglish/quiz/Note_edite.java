/*
 * Edits a single note kept under the "note" preference key. The box is filled from it on open;
 * Save writes the whole text back, shows a toast and closes; back closes without saving.
 */
package com.fenroro.learnenglish.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.PrefsHelper;

/**
 * One note the user writes; Save keeps it, and it shows again when the screen is reopened.
 */
public class Note_edite extends AppCompatActivity {
    public EditText noteText;
    public PrefsHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_edite);
        prefs = PrefsHelper.getInstance(this);
        noteText = findViewById(R.id.edt_note);
        // There is only one note, so each save overwrites it and nothing keeps a list of older
        // notes.
        noteText.setText(prefs.readString("note"));
        findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.writeString("note", noteText.getText().toString());
                Toast.makeText(Note_edite.this, "Note saved", Toast.LENGTH_SHORT).show();
                // Because of this write and finish, a newly opened editor reads the saved text
                // back, as CoinsShopTest checks.
                finish();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
