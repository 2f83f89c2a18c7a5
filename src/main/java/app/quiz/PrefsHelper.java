/*
 * Wraps the private engtest SharedPreferences file behind a lazily built singleton. The prefs and
 * editor fields are static and set only inside getInstance, so it must run before any read or
 * write.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static PrefsHelper instance = null;

    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper();
            prefs = context.getSharedPreferences("engtest", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return instance;
    }

    /**
     * Absent keys give 0 here and an empty string in readString.
     */
    public Integer readInt(String key) {
        return prefs.getInt(key, 0);
    }

    public String readString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * commit writes synchronously and its success result is ignored; a null value fails when
     * unboxed.
     */
    public void writeInt(String key, Integer value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void writeString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
