/*
 * Checks the coin shop and the note screen: coin transactions and how they are listed, the
 * once-a-day bonus, the 500-coin withdraw limit, pack taps failing on billing, purchase results
 * that add coins or turn ads off for the chosen pack, and a saved note that survives a reopen.
 * Balances are read through AppUtils.getCoins, and row counts come straight from DatabaseHelper's
 * tables.
 */
package com.fenroro.learnenglish.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.launch.Result;
import app.quiz.AppUtils;
import app.quiz.DatabaseHelper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CoinsShopTest extends AppTestBase {

    /**
     * Counts every row of the given table in DatabaseHelper's database.
     */
    private static long rows(Hint_screen screen, String table) {
        return DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance(screen).getReadableDatabase(), table);
    }

    /**
     * Builds a billing Result whose a field carries the response code. In the tests below, 0 acts
     * as success and 1 as a cancel.
     */
    private static Result result(int code) {
        Result result = new Result();
        result.a = code;
        return result;
    }

    @Test
    public void transactionsCreditOnStatusZeroDebitOtherwiseAndAreListed() {
        Hint_screen screen = start(Hint_screen.class);
        // Status 0 credits, so 0 plus 200 gives 200; status 1 then debits 5, giving 195.
        AppUtils.insertTransaction(screen, "Get daiy bonus", "200", 0);
        assertEquals(200, AppUtils.getCoins(screen));
        AppUtils.insertTransaction(screen, "For use Hint", "5", 1);
        assertEquals(195, AppUtils.getCoins(screen));

        // The listing keeps insertion order, so the credit row comes first with + and the debit
        // row second with -.
        screen.findViewById(R.id.rel_trans).performClick();
        Note_list list = follow(screen, Note_list.class);
        ListView rows = list.findViewById(R.id.list_trans);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("Get daiy bonus\n+200 coin"));
        assertTrue(((String) rows.getAdapter().getItem(1)).startsWith("For use Hint\n-5 coin"));
    }

    @Test
    public void dailyBonusIsGivenOncePerDate() {
        Hint_screen screen = start(Hint_screen.class);
        screen.findViewById(R.id.rel_dailybonus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView exit = dialog.findViewById(R.id.txt_exit);
        assertEquals("Collect coin", exit.getText().toString());
        exit.performClick();
        assertFalse(dialog.isShowing());
        // The first collection credits 200 to a starting balance of 0, which shows as ": 200".
        assertEquals(": 200", screen.coinText.getText().toString());

        // A second tap on the same date shows EXIT and the already-received title, and leaves both
        // the balance and the single tb_trans row unchanged.
        screen.findViewById(R.id.rel_dailybonus).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("EXIT", ((TextView) dialog.findViewById(R.id.txt_exit)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.txt_title)).getText().toString().startsWith("You received Today Daily Bonus"));
        assertEquals(200, AppUtils.getCoins(screen));
        assertEquals(1, rows(screen, "tb_trans"));

        // Moving the stored date to a past day makes the next tap count as a new day, so another
        // 200 brings the balance to 400.
        prefs().writeString("daily", "01/01/2000");
        screen.findViewById(R.id.rel_dailybonus).performClick();
        assertEquals(400, AppUtils.getCoins(screen));
    }

    @Test
    public void withdrawNeedsFiveHundredCoins() {
        Hint_screen screen = start(Hint_screen.class);
        // 499 is one coin short of the limit, so a toast refuses; at exactly 500 no toast appears.
        prefs().writeInt("coin", 499);
        screen.withdrawText.performClick();
        assertEquals("You need ₹500 to withdrawals", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        prefs().writeInt("coin", 500);
        screen.withdrawText.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void packTapEndsInBillingErrorAndChangesNothing() {
        prefs().writeInt("coin", 100);
        Hint_screen screen = start(Hint_screen.class);
        // Under Robolectric billing is unavailable, so every pack tap shows the error toast, and
        // coins, myads and both tables stay unchanged.
        for (int id : new int[]{R.id.line_pack1, R.id.rel_pack2, R.id.rel_pack3, R.id.rel_pack4}) {
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            assertEquals("Error Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(100, AppUtils.getCoins(screen));
        assertEquals(0, (int) prefs().readInt("myads"));
        assertEquals(0, rows(screen, "tb_trans"));
        assertEquals(0, rows(screen, "tb_info"));
    }

    @Test
    public void purchaseResultsApplyTheChosenPack() {
        Hint_screen screen = start(Hint_screen.class);
        // Calls Hint_screen.A directly with a result code and a purchase list, setting
        // selectedPack before each call.
        ArrayList<Purchase> purchases = new ArrayList<>(Collections.singletonList(new Purchase()));

        screen.selectedPack = "2";
        // Code 1 adds nothing and shows a cancelling dialog; code 0 with a null list also adds
        // nothing.
        screen.A(result(1), purchases);
        assertEquals(0, AppUtils.getCoins(screen));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString().contains("cancelling purchase"));
        screen.A(result(0), null);
        assertEquals(0, AppUtils.getCoins(screen));

        // Pack 2 adds 10000. Pack 3 then adds 80000, giving 90000. Neither touches myads or
        // tb_info.
        screen.A(result(0), purchases);
        assertEquals(10000, AppUtils.getCoins(screen));
        screen.selectedPack = "3";
        screen.A(result(0), purchases);
        assertEquals(90000, AppUtils.getCoins(screen));
        assertEquals(": 90000", screen.coinText.getText().toString());
        assertEquals(0, (int) prefs().readInt("myads"));
        assertEquals(0, rows(screen, "tb_info"));

        // Pack 4 sets myads to 1 and writes one tb_info row.
        screen.selectedPack = "4";
        screen.A(result(0), purchases);
        assertEquals(1, (int) prefs().readInt("myads"));
        assertEquals(1, rows(screen, "tb_info"));

        // Pack 1 writes a second tb_info row and a last transaction of 300000 coin, titled as
        // coins plus an ads-free app.
        screen.selectedPack = "1";
        screen.A(result(0), purchases);
        assertEquals(2, rows(screen, "tb_info"));
        Cursor last = DatabaseHelper.getInstance(screen).getReadableDatabase()
                .rawQuery("select title, coin from tb_trans order by rowid desc limit 1", null);
        assertTrue(last.moveToFirst());
        assertEquals("Get 3,00,000 coin and ads free app", last.getString(0));
        assertEquals("300000", last.getString(1));
        last.close();
    }

    @Test
    public void noteIsKeptAndShownWhenReopened() {
        Note_edite editor = start(Note_edite.class);
        ((EditText) editor.findViewById(R.id.edt_note)).setText("Revise the past tense");
        // Save finishes the editor, and a new instance reads the text back from the note
        // preference.
        editor.findViewById(R.id.txt_save).performClick();
        assertTrue(editor.isFinishing());

        Note_edite again = start(Note_edite.class);
        assertEquals("Revise the past tense", ((EditText) again.findViewById(R.id.edt_note)).getText().toString());
    }
}
