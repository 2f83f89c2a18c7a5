/*
 * Home dashboard built from five horizontal pagers, each bound to a dots indicator, plus a menu
 * button, an add-note row and two banner slots. The integer stored under "myads" in PrefsHelper
 * decides whether the banners show and, on some paths, whether an interstitial is requested. The
 * quiz-category pager is filled from the category table of GrammarDbHelper, while the other four
 * pagers use fixed string arrays. Each page's click handler maps its position to a target screen
 * and extras, storing the request in the shared intent field before startActivity.
 */
package com.fenroro.learnenglish.quiz;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.AppUtils;
import app.quiz.core.util.CategoryData.CategoryItem;
import app.quiz.GrammarDbHelper;
import app.quiz.PrefsHelper;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.ArrayList;

public class Home_screen_1 extends AppCompatActivity {

    public ViewPager engTestPager, gamePager, vocabQuizPager, learnPager, dailyUsePager;
    public GrammarDbHelper categoryHelper;
    public CategoryPagerAdapter categoryAdapter;
    public GamePagerAdapter gameAdapter;
    public VocabLevelPagerAdapter vocabLevelAdapter;
    public LearnPagerAdapter learnAdapter;
    public DailyUsePagerAdapter dailyUseAdapter;
    public SpringDotsIndicator engTestDots, gameDots, vocabQuizDots, learnDots, dailyUseDots;
    public LinearLayout addNoteLine;
    /**
     * Written by every pager click handler just before it launches, so its value is whatever the
     * latest tap built.
     */
    public Intent intent;
    public RelativeLayout ad1Layout, ad2Layout;
    public ImageView menuButton;
    /**
     * readInt is called again inside each gated click handler rather than once here, so the check
     * uses the value stored at the moment of the tap.
     */
    public PrefsHelper adsConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen1);
        adsConfig = PrefsHelper.getInstance(this);

        addNoteLine = findViewById(R.id.line_addnote);
        ad1Layout = findViewById(R.id.rel_ad1);
        ad2Layout = findViewById(R.id.rel_ad2);
        // A value of 0 means ads are on: both banner layouts are shown and filled with the unit id
        // stored under "banner". Any other value hides them with GONE so they take no space.
        if (adsConfig.readInt("myads") == 0) {
            ad1Layout.setVisibility(View.VISIBLE);
            ad2Layout.setVisibility(View.VISIBLE);
            Splash_screen.showAdInContainer(this,adsConfig.readString("banner"), R.id.ad_1);
            Splash_screen.showAdInContainer(this,adsConfig.readString("banner"), R.id.ad_2);
        } else {
            ad1Layout.setVisibility(View.GONE);
            ad2Layout.setVisibility(View.GONE);
        }

        menuButton = findViewById(R.id.img_menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.vibrate(Home_screen_1.this);
                startActivity(new Intent(Home_screen_1.this, Hint_screen.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // The interstitial is requested here whatever "myads" holds, unlike the add-note
                // and category paths, which check it first.
                MainActivity.showInterstitial(Home_screen_1.this);
            }
        });

        addNoteLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.vibrate(Home_screen_1.this);
                startActivity(new Intent(Home_screen_1.this, Note_edite.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Gated on "myads" being 0, so with any other value the note editor opens without
                // an interstitial request.
                if (adsConfig.readInt("myads") == 0) {
                    MainActivity.showInterstitial(Home_screen_1.this);
                }
            }
        });


        engTestPager = findViewById(R.id.viewpager_eng_test);
        engTestDots = findViewById(R.id.dot_eng_test);

        categoryHelper = GrammarDbHelper.getInstance(this);
        // Load every quiz category with its id and name
        ArrayList<CategoryItem> categories = new ArrayList<>();
        // The whole table is read on the main thread inside onCreate, so every category is loaded
        // before the screen is first drawn.
        Cursor cursor = categoryHelper.getReadableDatabase().rawQuery("select * from category", null);
        // An empty table leaves the list empty, giving the category pager zero pages.
        if (cursor.moveToFirst()) {
            do {
                CategoryItem category = new CategoryItem();
                category.name = cursor.getString(cursor.getColumnIndex("name"));
                // The id is what later goes to Quiz_list as cat_id, and the name is both the page
                // label and the title extra.
                category.id = cursor.getInt(cursor.getColumnIndex("id"));
                categories.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The adapter stores this same list object and reads it on every getCount and page build.
        categoryAdapter = new CategoryPagerAdapter(Home_screen_1.this, categories);
        engTestPager.setAdapter(categoryAdapter);
        // The dots indicator takes its page count from the pager's adapter when it is attached, so
        // setAdapter has to come first; every pager below follows the same order.
        engTestDots.setViewPager(engTestPager);

        gamePager = findViewById(R.id.viewpager_game);
        gameDots = findViewById(R.id.dot_game);
        // The fixed-content adapters take only a context; their pages come from arrays declared
        // inside each adapter.
        gameAdapter = new GamePagerAdapter(Home_screen_1.this);
        gamePager.setAdapter(gameAdapter);
        gameDots.setViewPager(gamePager);

        vocabQuizPager = findViewById(R.id.viewpager_vocabquiz);
        vocabQuizDots = findViewById(R.id.dot_vocabquiz);
        vocabLevelAdapter = new VocabLevelPagerAdapter(Home_screen_1.this);
        vocabQuizPager.setAdapter(vocabLevelAdapter);
        vocabQuizDots.setViewPager(vocabQuizPager);

        learnPager = findViewById(R.id.viewpager_learn);
        learnDots = findViewById(R.id.dot_learn);
        learnAdapter = new LearnPagerAdapter(Home_screen_1.this);
        learnPager.setAdapter(learnAdapter);
        learnDots.setViewPager(learnPager);

        dailyUsePager = findViewById(R.id.viewpager_dailyuse);
        dailyUseDots = findViewById(R.id.dot_dailyuse);
        dailyUseAdapter = new DailyUsePagerAdapter(Home_screen_1.this);
        dailyUsePager.setAdapter(dailyUseAdapter);
        dailyUseDots.setViewPager(dailyUsePager);
    }

    /**
     * Pages over the loaded categories; each shows only the category name, with the image of the
     * shared pager_game layout hidden.
     */
    public class CategoryPagerAdapter extends PagerAdapter {
        public ArrayList<CategoryItem> categories;
        public Context context;
        public LayoutInflater inflater;

        public CategoryPagerAdapter(Context context, ArrayList<CategoryItem> categories) {
            this.context = context;
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so a plain identity
            // check tells ViewPager which child belongs to which page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The inflater is fetched again on every call; the field just keeps the last one.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; ViewPager supplies the page's layout params when the view
            // is added to it below.
            View view = inflater.inflate(R.layout.pager_game, null);

            ImageView itemImage = view.findViewById(R.id.img_title);
            // The category pages hide the icon, while the game pager fills this same ImageView
            // from its icons array.
            itemImage.setVisibility(View.GONE);
            TextView titleTextView = view.findViewById(R.id.txt_title);
            titleTextView.setText(categories.get(position).name);


            RelativeLayout topicLine = view.findViewById(R.id.linear);
            topicLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.vibrate(Home_screen_1.this);
                    intent = new Intent(Home_screen_1.this, Quiz_list.class);
                    intent.putExtra("mode", "quiz");
                    // cat_id is put as an int extra, so a category with id 3 arrives as the int 3,
                    // not the string "3".
                    intent.putExtra("cat_id", categories.get(position).id);
                    intent.putExtra("title", categories.get(position).name);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    if (adsConfig.readInt("myads") == 0) {
                        MainActivity.showInterstitial(Home_screen_1.this);
                    }
                }
            });

            ((ViewPager) container).addView(view, 0);
            return view;
        }

        /**
         * Removes the same view that instantiateItem added, so a page that leaves ViewPager's kept
         * range is dropped and inflated again when it comes back.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    public class GamePagerAdapter extends PagerAdapter {
        /**
         * Two titles give getCount two pages; position 0 is handled as scramble and position 1 as
         * sentence master in the click switch.
         */
        public String[] titles = new String[]{
                "Scramble word",
                "Sentence Master",

        };
        /**
         * Indexed by page position alongside titles; since the page count comes from titles, only
         * the first two entries are reached.
         */
        public Integer[] icons = {
                R.drawable.ic_word,
                R.drawable.ic_senmaster,
                R.drawable.spelling_error,
                R.drawable.ic_senmaster

        };
        public Context context;
        public LayoutInflater inflater;

        public GamePagerAdapter(Context context) {

            this.context = context;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pager_game, null);

            ImageView itemImage = view.findViewById(R.id.img_title);
            itemImage.setImageResource(icons[position]);
            TextView titleTextView = view.findViewById(R.id.txt_title);
            titleTextView.setText(titles[position]);

            RelativeLayout topicLine = view.findViewById(R.id.linear);
            topicLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.vibrate(Home_screen_1.this);
                    // A position with no case would only vibrate and launch nothing; with two
                    // titles that cannot occur.
                    switch (position) {
                        case 0:
                            intent = new Intent(Home_screen_1.this, Word_cat.class);
                            // Both game pages open Word_cat and differ only in the mode extra,
                            // "scramble" or "sen".
                            intent.putExtra("mode", "scramble");
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            if (adsConfig.readInt("myads") == 0) {
                                MainActivity.showInterstitial(Home_screen_1.this);
                            }
                            break;

                        case 1:
                            intent = new Intent(Home_screen_1.this, Word_cat.class);
                            intent.putExtra("mode", "sen");
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            if (adsConfig.readInt("myads") == 0) {
                                MainActivity.showInterstitial(Home_screen_1.this);
                            }
                            break;

                    }
                }
            });
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    public class VocabLevelPagerAdapter extends PagerAdapter {
        /**
         * Each level string is both the page label and the level_name extra, so changing its
         * spelling changes what Word_cat receives; the second page sends "Intermediate".
         */
        public String[] levels = new String[]{
                "Beginner",
                "Intermediate",
                "Advance",
                "EXPERT"
        };

        public Context context;
        public LayoutInflater inflater;

        public VocabLevelPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return levels.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pager_game, null);
            RelativeLayout linear = view.findViewById(R.id.linear);

            ImageView itemImage = view.findViewById(R.id.img_title);
            itemImage.setVisibility(View.GONE);
            TextView titleTextView = view.findViewById(R.id.txt_title);
            titleTextView.setText(levels[position]);

            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.vibrate(Home_screen_1.this);
                    intent = new Intent(Home_screen_1.this, Word_cat.class);
                    intent.putExtra("mode", "vocab");
                    intent.putExtra("level_name", levels[position]);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    // This path requests an interstitial without checking "myads".
                    MainActivity.showInterstitial(Home_screen_1.this);
                }
            });

            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    public class DailyUsePagerAdapter extends PagerAdapter {
        /**
         * Three pages, mapped in the click switch as position 0 to data "vocabulary", 1 to
         * "converse" and 2 to "notes", so reordering these labels requires reordering those cases.
         */
        public String[] titles = new String[]{
                "रोजाना प्रयोग होने वाले शब्द",
                "परिचय,वार्तालाप",
                "बातचित",

        };

        public Context context;
        public LayoutInflater inflater;

        public DailyUsePagerAdapter(Context context) {

            this.context = context;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pager_game, null);

            ImageView itemImage = view.findViewById(R.id.img_title);
            itemImage.setVisibility(View.GONE);
            TextView titleTextView = view.findViewById(R.id.txt_title);
            titleTextView.setText(titles[position]);

            RelativeLayout topicLine = view.findViewById(R.id.linear);
            topicLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.vibrate(Home_screen_1.this);
                    intent = new Intent(Home_screen_1.this, Pre_screen.class);
                    // Mode is set before the switch so every daily-use page sends it; only the
                    // data extra depends on the position.
                    intent.putExtra("mode", "1");

                    // A position with no case would still launch Pre_screen, just without any data
                    // extra.
                    switch (position) {
                        case 0:
                            intent.putExtra("data", "vocabulary");
                            break;
                        case 1:
                            intent.putExtra("data", "converse");
                            break;
                        case 2:
                            intent.putExtra("data", "notes");

                            break;
                    }
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    MainActivity.showInterstitial(Home_screen_1.this);
                }
            });
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    public class LearnPagerAdapter extends PagerAdapter {
        /**
         * Position 0 opens English_title, position 1 opens Pre_screen with data "www", and
         * position 2 opens Pre_screen with data "fiftyhours".
         */
        public String[] titles = new String[]{
                "Learn English Grammar (In english)",
                "Learn English Grammar (in Hindi)",
                "इंग्लिश सीखे 50  घंटो में",

        };

        public Context context;
        public LayoutInflater inflater;

        public LearnPagerAdapter(Context context) {

            this.context = context;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pager_game, null);

            ImageView itemImage = view.findViewById(R.id.img_title);
            itemImage.setVisibility(View.GONE);
            TextView titleTextView = view.findViewById(R.id.txt_title);
            titleTextView.setText(titles[position]);

            RelativeLayout topicLine = view.findViewById(R.id.linear);
            topicLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.vibrate(Home_screen_1.this);
                    // Each of the three positions has a case, and each case assigns intent. A
                    // fourth title without a case would relaunch whatever the previous tap left in
                    // the shared field, or pass null if nothing had been tapped yet.
                    switch (position) {
                        case 0:
                            // English_title is sent no extras, since it loads its own list from
                            // the database.
                            intent = new Intent(Home_screen_1.this, English_title.class);

                            break;
                        case 1:
                            intent = new Intent(Home_screen_1.this, Pre_screen.class);
                            intent.putExtra("mode", "1");
                            intent.putExtra("data", "www");
                            break;
                        case 2:
                            intent = new Intent(Home_screen_1.this, Pre_screen.class);
                            intent.putExtra("mode", "1");
                            intent.putExtra("data", "fiftyhours");
                            break;
                    }

                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    MainActivity.showInterstitial(Home_screen_1.this);
                }
            });
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The interstitial is also requested whenever this screen's onDestroy runs; showInterstitial
        // shows nothing for an activity that is already torn down, as on a turn or a leave.
        MainActivity.showInterstitial(Home_screen_1.this);
    }

}
