/*
 * Lists every row of the english_sub_catg table as a vertical list of tappable titles. onCreate
 * reads the whole table through the shared VocabularyDbHelper into subCategories. The inner
 * TitleAdapter then reads that list for both its row count and each row's text. Tapping a row
 * hands the adapter and the row's position to a TitleClickListener. The back control closes the
 * screen with a fade.
 */
package com.fenroro.learnenglish.quiz;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ScreenItem;
import app.quiz.TitleClickListener;
import app.quiz.VocabularyDbHelper;

import java.util.ArrayList;

public class English_title extends AppCompatActivity {


    public RecyclerView recyclerView;
    public TitleAdapter adapter;

    public ArrayList<ScreenItem> subCategories;
    public VocabularyDbHelper dbHelper;
    public LinearLayout backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_title);

        dbHelper = VocabularyDbHelper.getInstance(this);
        // Load every sub-category row with its title and tag
        ArrayList<ScreenItem> titleList = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from english_sub_catg", null);
        // moveToFirst returns false on an empty table, so the loop is skipped and the list stays
        // empty instead of reading from a row that does not exist.
        if (cursor.moveToFirst()) {
            do {
                ScreenItem item = new ScreenItem();
                // The table's title column goes into the item's type field and its tag column into
                // the title field; the adapter displays type, so each row shows the title column.
                item.type = cursor.getString(cursor.getColumnIndex("title"));
                item.title = cursor.getString(cursor.getColumnIndex("tag"));
                titleList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        subCategories = titleList;
        Log.d("HHH", "" + subCategories.size());
        recyclerView = findViewById(R.id.my_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // subCategories is assigned before the adapter is set, because getItemCount and
        // onBindViewHolder read it directly and would fail if it were still null.
        adapter = new TitleAdapter();
        recyclerView.setAdapter(adapter);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

    }

    public class TitleAdapter extends RecyclerView.Adapter {
        public final English_title englishTitle = English_title.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_date, parent, false);
            return new TitleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.titleView.setText(subCategories.get(position).type);
            // A new listener is made on every bind, so a recycled row reports the position it is
            // currently bound to, not the one it first showed.
            viewHolder.titleView.setOnClickListener(new TitleClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return subCategories.size();
        }

        public class TitleViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public TitleViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.txt_date);
            }
        }
    }
}
