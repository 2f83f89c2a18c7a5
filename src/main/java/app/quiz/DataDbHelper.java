/*
 * Ships a prebuilt SQLite file from the app's assets and reads home and word-category rows from
 * it. On first run the constructor copies sqlite/data.db into the app's database path; otherwise
 * it opens the existing copy directly. getInstance keeps one helper built from the application
 * context, and both list readers map each row to a HomeItem.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataDbHelper extends SQLiteOpenHelper {
    public static DataDbHelper instance = null;
    public Context context;
    public String dbPath = "/data/data/com.fenroro.learnenglish.quiz/sqlite/";
    /**
     * Set only when the file already existed at construction; on a first run it stays null and
     * queries go through getReadableDatabase.
     */
    public SQLiteDatabase database;

    public DataDbHelper(Context context) throws IOException {
        super(context, "data.db", null, 20);
        this.context = context;
        new ContextWrapper(context);
        this.dbPath = context.getDatabasePath("data.db").getPath();
        File dbFile = new File(dbPath);
        if (dbFile.exists()) {
            System.out.println("Database exists");
            this.database = SQLiteDatabase.openDatabase(dbPath, null, 0);
        } else {
            System.out.println("Database doesn't exist");
            if (!dbFile.exists()) {
                // Lets SQLiteOpenHelper create the database directory and an empty file at dbPath,
                // which the asset copy below then overwrites.
                getReadableDatabase();
                InputStream myInput = context.getAssets().open("sqlite/data.db");

                File dir = new File(dbPath);
                if (dir.exists() == false) {
                    dir.mkdir();
                }
                OutputStream myOutput = new FileOutputStream(dbPath);
                // Copies in 1024-byte chunks until read reports no more bytes.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
                myInput.close();
                myOutput.close();
                // Closes the helper's connection to the empty file, so the next
                // getReadableDatabase opens the copied data instead.
                close();
            }
        }
    }

    /**
     * Builds the helper once from the application context so no activity is held. If the copy
     * throws, the error is printed, null is returned and the next call tries again.
     */
    public static synchronized DataDbHelper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new DataDbHelper(context.getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Left empty because the schema and rows come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Closes the directly opened database, if any, then the helper's own connection.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        SQLiteDatabase.releaseMemory();
        super.close();
    }

    /**
     * Returns one HomeItem per tb_home row, with completion read from the ic_complet column; an
     * empty table gives an empty list.
     */
    @SuppressLint({"Range"})
    public ArrayList<HomeItem> getHomeItems() {
        ArrayList<HomeItem> categories = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("select * from tb_home", null);
        if (cursor.moveToFirst()) {
            do {
                HomeItem category = new HomeItem();
                category.title = cursor.getString(cursor.getColumnIndex("title"));
                category.complete = cursor.getInt(cursor.getColumnIndex("ic_complet"));
                category.id = cursor.getInt(cursor.getColumnIndex("id"));
                cursor.getInt(cursor.getColumnIndex("lock"));
                categories.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categories;
    }

    /**
     * Same mapping as getHomeItems but over tb_word_cat, where completion is read from the
     * is_complet column.
     */
    @SuppressLint({"Range"})
    public ArrayList<HomeItem> getCategoryItems() {
        ArrayList<HomeItem> categories = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("select * from tb_word_cat", null);
        if (cursor.moveToFirst()) {
            do {
                HomeItem category = new HomeItem();
                category.title = cursor.getString(cursor.getColumnIndex("title"));
                category.complete = cursor.getInt(cursor.getColumnIndex("is_complet"));
                category.id = cursor.getInt(cursor.getColumnIndex("id"));
                cursor.getInt(cursor.getColumnIndex("lock"));
                categories.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categories;
    }
}
