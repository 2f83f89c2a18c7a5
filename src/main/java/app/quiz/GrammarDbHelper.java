/*
 * Provides one shared SQLiteOpenHelper over english_grammar_test.db, a prebuilt file copied from
 * the app's assets into the database path the first time it is missing. Later constructions open
 * the existing file directly and keep that connection in database. No query methods are defined
 * here; callers work through the instance from getInstance.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.text.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GrammarDbHelper extends SQLiteOpenHelper {
    public static GrammarDbHelper instance = null;
    public Context context;
    public String dbPath = "/data/data/com.fenroro.learnenglish.quiz/sqlite/";
    public SQLiteDatabase database;

    public GrammarDbHelper(Context context) throws IOException {
        super(context, "english_grammar_test.db", null, 20);
        this.context = context;
        this.dbPath = context.getDatabasePath("english_grammar_test.db").getPath();
        // Logs the resolved path under the WWWWW tag to show where the copy lives.
        Log.d("WWWWW", StringHelper.newBuilder("***").append(dbPath).toString());
        File dbFile = new File(dbPath);
        if (dbFile.exists()) {
            System.out.println("Database exists");
            Log.d("WWWWW", "Database exists");
            this.database = SQLiteDatabase.openDatabase(dbPath, null, 0);
        } else {
            System.out.println("Database doesn't exist");
            Log.d("WWWWW", "Database doesn't exist");
            if (!dbFile.exists()) {
                // Creates the directory and an empty database file through the helper before the
                // asset bytes overwrite it.
                getReadableDatabase();
                InputStream myInput = context.getAssets().open("sqlite/english_grammar_test.db");

                File dir = new File(dbPath);
                if (dir.exists() == false) {
                    dir.mkdir();
                }
                OutputStream myOutput = new FileOutputStream(dbPath);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
                myInput.close();
                myOutput.close();
                // Closes the helper's handle on the empty file so its next open reads the copied
                // data.
                close();
            }
        }
    }

    /**
     * On IOException the trace is printed and null is returned. Because instance stays null, a
     * later call retries the copy.
     */
    public static synchronized GrammarDbHelper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new GrammarDbHelper(context.getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Closes the directly opened connection, when there is one, before the helper's own.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        SQLiteDatabase.releaseMemory();
        super.close();
    }
}
