/*
 * Singleton SQLite helper over mydata.db that holds tb_info and tb_trans, whose CREATE statements
 * come from DbSchema. Each insert method maps an Entry's fields to columns inside its own
 * transaction and logs errors instead of rethrowing them.
 */
package app.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.quiz.model.Entry;
import app.text.StringHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The one shared instance; getInstance is synchronized, so concurrent first calls create only
     * one helper.
     */
    public static DatabaseHelper instance = null;

    public DatabaseHelper(Context baseContext) {
        // Schema version 8; opening a database stored at an older version calls onUpgrade.
        super(baseContext, "mydata.db", null, 8);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold an activity alive.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void insertInfo(Entry entry) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("title", entry.title);
            // Entry.detail goes to the desc column.
            values.put("desc", entry.detail);
            values.put("status", entry.status);
            values.put("time", entry.time);
            writableDatabase.insert(DbSchema.infoTableName, null, values);
            writableDatabase.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.d("insert", "Error while trying to add post to database");
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Writes the same tb_trans row as AppUtils.insertTransaction, with Entry.detail as coin and
     * Entry.time as datetime, but it leaves the coin balance unchanged.
     */
    public void insertTransaction(Entry entry) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("title", entry.title);
            values.put("status", entry.status);
            values.put("coin", entry.detail);
            values.put("datetime", entry.time);
            writableDatabase.insert("tb_trans", null, values);
            writableDatabase.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.d("insert", "Error while trying to add post to database");
        } finally {
            writableDatabase.endTransaction();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DbSchema.createInfoTable);
        db.execSQL(DbSchema.createTransTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them, so all stored info and
        // transaction rows are lost.
        if (oldVersion != newVersion) {
            db.execSQL(StringHelper.newBuilder("DROP TABLE IF EXISTS ").append(DbSchema.infoTableName).toString());
            db.execSQL("DROP TABLE IF EXISTS tb_trans");
            onCreate(db);
        }
    }
}
