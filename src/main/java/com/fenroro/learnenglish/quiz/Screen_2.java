/*
 * Lists the rows returned by DataDbHelper.getHomeItems in a vertical RecyclerView. Each row shows
 * a title and whether it has been attempted. The inner adapter keeps no list of its own: it reads
 * the activity's words field on every count and bind. So loadWords only swaps that field and
 * re-attaches the adapter. Any activity result triggers loadWords again, so attempt states change
 * after a launched screen returns.
 */
package com.fenroro.learnenglish.quiz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.DataDbHelper;
import app.quiz.HomeItem;
import app.quiz.ScreenItemClickListener;

import java.util.ArrayList;

public class Screen_2 extends AppCompatActivity

{
    /**
     * A single adapter instance is reused across reloads; loadWords re-attaches this same object.
     */
    public WordAdapter adapter;
    public LinearLayout backButton;
    public DataDbHelper wordRepository;
    /**
     * Replaced on each loadWords; the adapter sees the new list only because it reads this field
     * through the outer instance.
     */
    public ArrayList<HomeItem> words;
    public RecyclerView wordList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadWords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen2);

        wordRepository = DataDbHelper.getInstance(this);

        backButton = findViewById(R.id.img_back);

        wordList = findViewById(R.id.my_recycleview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        wordList.setLayoutManager(layoutManager);

        // Must exist before loadWords below, which passes this field to setAdapter.
        adapter = new WordAdapter();

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loadWords();
    }

    public final void loadWords() {
        words = new ArrayList<>();
        words = wordRepository.getHomeItems();
        // Setting the adapter again makes the RecyclerView drop its current views and rebind from
        // the new words list; this is how a reload becomes visible without a notify call.
        wordList.setAdapter(adapter);

    }

    public class WordAdapter extends RecyclerView.Adapter {
        /**
         * Public handle to the enclosing activity, reachable by anything holding the adapter, such
         * as the ScreenItemClickListener built in onBindViewHolder.
         */
        public final Screen_2 screen2 = Screen_2.this;

        @Override
        public int getItemCount()
        {
            return words.size();
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            WordViewHolder viewHolder = (WordViewHolder) holder;

            viewHolder.dateText.setText(words.get(position).title);

            // complete acts as a flag: 0 shows "Not Attempt" with the icon hidden; any other
            // value, for example 1, shows "Attempt" with the icon.
            if (words.get(position).complete == 0) {
                viewHolder.statusText.setText("Not Attempt");
                // Rows are recycled, so both branches set the icon's visibility; without that, a
                // reused row could keep another row's icon.
                viewHolder.approvedIcon.setVisibility(View.GONE);
            } else {
                viewHolder.statusText.setText("Attempt");
                viewHolder.approvedIcon.setVisibility(View.VISIBLE);
            }



            // A new listener is attached on every bind with the current position, replacing the
            // one from the row's earlier use.
            viewHolder.itemLayout.setOnClickListener(new ScreenItemClickListener(this, position));

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the inflated row to the parent
            // itself.
            return new WordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_cat, parent, false));
        }



        /**
         * Finds the row's four views once per inflated layout, so binding only sets values.
         */
        public class WordViewHolder extends RecyclerView.ViewHolder {

            public ImageView approvedIcon;
            public TextView dateText;
            public LinearLayout itemLayout;
            public TextView statusText;

            public WordViewHolder(View view) {
                super(view);

                approvedIcon = view.findViewById(R.id.img_aprove);
                statusText = view.findViewById(R.id.txt_view);
                dateText = view.findViewById(R.id.txt_date);
                itemLayout = view.findViewById(R.id.linear);
            }
        }
    }
}
