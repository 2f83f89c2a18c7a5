/*
 * Reads every tb_trans row into one text line each (title, signed coin amount, date) and shows
 * them in a simple ListView. txt_empty shows in place of the list when there are no rows.
 */
package com.fenroro.learnenglish.quiz;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.DatabaseHelper;

import java.util.ArrayList;

/**
 * Lists the coin transactions (tb_trans): title, coins credited (+) or spent (-), and date.
 */
public class Note_list extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        ArrayList<String> rows = new ArrayList<>();
        // No order by is given, so rows come in the order SQLite returns them; the tests see
        // insertion order. The query runs on the main thread.
        Cursor cursor = DatabaseHelper.getInstance(this).getReadableDatabase().rawQuery("select title, status, coin, datetime from tb_trans", null);
        while (cursor.moveToNext()) {
            // status 0 is a credit, any other status a debit, as AppUtils.insertTransaction applies them.
            String sign = cursor.getInt(1) == 0 ? "+" : "-";
            // Example: title "Get daiy bonus", status 0 and coin "200" give "Get daiy bonus", a
            // line break, "+200 coin", three spaces and the datetime.
            rows.add(cursor.getString(0) + "\n" + sign + cursor.getString(2) + " coin   " + cursor.getString(3));
        }
        // The cursor can be closed right after reading, since the adapter holds only the strings
        // built from it.
        cursor.close();
        ListView list = findViewById(R.id.list_trans);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setEmptyView(findViewById(R.id.txt_empty));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
