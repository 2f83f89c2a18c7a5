/*
 * Keeps one SQLiteOpenHelper over vocabulary.sqlite, which is copied from the app's assets the
 * first time the file is missing and opened directly afterwards. getInstance builds it from the
 * application context, and close shuts both the direct connection and the helper's own.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VocabularyDbHelper extends SQLiteOpenHelper {
    public static VocabularyDbHelper instance = null;
    public Context context;
    /**
     * Replaced in the constructor by the path getDatabasePath gives for vocabulary.sqlite.
     */
    public String dbPath = "/data/data/com.example.livequiz.fenroro/sqlite/";
    public SQLiteDatabase database;

    public VocabularyDbHelper(Context context) throws IOException {
        super(context, "vocabulary.sqlite", null, 20);
        this.context = context;
        this.dbPath = context.getDatabasePath("vocabulary.sqlite").getPath();
        File dbFile = new File(dbPath);
        if (dbFile.exists()) {
            // Flag 0 opens the existing file for reading and writing; this is the only path that
            // sets database.
            this.database = SQLiteDatabase.openDatabase(dbPath, null, 0);
        } else {
            System.out.println("Database doesn't exist");
            if (!dbFile.exists()) {
                // Has the helper create the folder and an empty file, which the asset bytes then
                // replace.
                getReadableDatabase();
                InputStream myInput = context.getAssets().open("sqlite/vocabulary.sqlite");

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
                // Drops the helper's connection to the empty file so later opens see the copied
                // data.
                close();
            }
        }
    }

    public static synchronized VocabularyDbHelper getInstance(Context context) {
        if (instance == null) {
            try {
                // A copy failure is printed and leaves instance null, so this call returns null.
                instance = new VocabularyDbHelper(context.getApplicationContext());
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

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        SQLiteDatabase.releaseMemory();
        super.close();
    }
}
