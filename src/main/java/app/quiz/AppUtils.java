/*
 * Static helpers for the quiz screens: a coin balance kept as an int under the "coin" key through
 * PrefsHelper, coin transactions logged to tb_trans through DatabaseHelper, two non-cancelable
 * dialogs, vibration, density conversion and date strings. insertTransaction joins these pieces:
 * it writes the transaction row, then credits or debits the balance by the same amount.
 */
package app.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenroro.learnenglish.quiz.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtils {
    /**
     * Reads the stored balance, adds to it and writes it back, so 50 plus 20 stores 70; the int
     * addition wraps past Integer.MAX_VALUE.
     */
    public static void addCoins(Activity activity, int coins) {
        int newCoins = getCoins(activity) + coins;
        PrefsHelper.getInstance(activity).writeInt("coin", newCoins);

    }

    public static void showMinimumCoinDialog(Activity activity, String message) {
        Dialog dialog = new Dialog(activity);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do nothing and only img_close closes
        // it.
        dialog.setCancelable(false);
        // A transparent window background, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_minimum_coin);
        ((TextView) dialog.findViewById(R.id.txt_title)).setText(message);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * There is no floor at zero, so 10 minus 25 stores -15.
     */
    public static void subtractCoins(Activity activity, int coins) {
        int newCoins = getCoins(activity) - coins;
        PrefsHelper.getInstance(activity).writeInt("coin", newCoins);

    }

    public static void vibrate(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and up takes a one-shot VibrationEffect, while older releases use the plain 40 ms
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(40);
        }
    }

    public static float dpToPixels(float dp, Context baseContext) {

        // densityDpi is cast to float before dividing by 160, so 240 dpi gives 1.5 rather than 1.
        // At 480 dpi, 10 dp gives 3 times 10, which is 30 px.
        return ((float) baseContext.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * dp;
    }

    public static int getCoins(Activity activity) {
        return PrefsHelper.getInstance(activity).readInt("coin");
    }

    public static String currentDate() {
        Date time = Calendar.getInstance().getTime();
        // Day, month and four-digit year separated by slashes, in the default time zone, with a
        // new formatter made on each call.
        return new SimpleDateFormat("dd/MM/yyyy").format(time);
    }

    public static String currentDateTimePlusMinute() {
        Date time = Calendar.getInstance().getTime();
        // Date normalizes the overflowing seconds, so 12:30:45 becomes 12:31:45, and the minute,
        // hour or day rolls over as needed.
        time.setSeconds(time.getSeconds() + 60);
        return new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(time);
    }

    public static void insertTransaction(Activity activity, String title, String coin, int status) {
        SQLiteDatabase writableDatabase = DatabaseHelper.getInstance(activity).getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("status", status);
            values.put("coin", coin);
            // The stored timestamp is one minute ahead of now.
            values.put("datetime", currentDateTimePlusMinute());
            writableDatabase.insert("tb_trans", null, values);
            writableDatabase.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.d("insert", "Error while trying to add post to database");
        } finally {
            writableDatabase.endTransaction();
        }
        // status 0 credits the coins, any other status debits them
        if (status == 0) {
            // coin is stored as text but parsed here, so a non-numeric string throws
            // NumberFormatException after the row is written. The balance changes whether or not
            // the insert succeeded, because exceptions from the insert are caught above.
            addCoins(activity, Integer.parseInt(coin));
        } else {
            subtractCoins(activity, Integer.parseInt(coin));
        }
    }

    public static boolean isNetworkConnected(Context baseContext) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) baseContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        // With no active network the info is null and the result is false; a network that is still
        // connecting counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void showNoNetworkDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_newtwork);
        ((TextView) dialog.findViewById(R.id.txt_exit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Exit both dismisses the dialog and finishes the calling activity. Because the
                // dialog is not cancelable, this is its only way out.
                activity.finish();
            }
        });
        dialog.show();
    }
}
