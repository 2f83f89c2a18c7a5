/*
 * Builds the asset path pages/<mode>/<data>.txt from the intent extras and reads that file line by
 * line as UTF-8 into a TextView. If the asset cannot be opened, it shows a fixed message instead.
 */
package com.fenroro.learnenglish.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Shows the bundled page that the extras name: "mode" picks the folder, "data" the page.
 */
public class Pre_screen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_screen);
        TextView pageText = findViewById(R.id.txt_page);
        // Example: mode "2" and data "articles" give pages/2/articles.txt. A missing extra turns
        // into the text "null" in the path, so the open fails and the fallback shows.
        String page = "pages/" + getIntent().getStringExtra("mode") + "/" + getIntent().getStringExtra("data") + ".txt";
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(page), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            text.append("This page is not available.");
        }
        // trim removes the newline added after the last line, along with any leading or trailing
        // blank space.
        pageText.setText(text.toString().trim());
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
