/*
 * Drives the debug idiom list screen that the home screen's third menu image opens. One test
 * checks the rows, their order, the detail dialog that a tapped row opens, and the back button.
 * The other deletes rows from the app's datalist table through SplashScreenActivityTest.database()
 * and checks what the reload button does with a smaller table and with an empty one.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugDBListTest {

    /**
     * Column 1 of a row holds the idiom name, which the ordering check compares.
     */
    static String cell(ListAdapter adapter, int position) {
        return ((DebugDBList.DBDrawItem) adapter.getItem(position)).getCol1();
    }

    @Test
    public void listsEveryIdiomByNameAndShowsATappedRow() throws Exception {
        DebugDBList screen = AppRunner.openFromHome(R.id.imageViewMenu3, DebugDBList.class);
        ListView list = screen.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        // 95 rows: the header at position 0 plus 94 idiom rows.
        assertEquals(95, adapter.getCount());
        DebugDBList.DBDrawItem header = (DebugDBList.DBDrawItem) adapter.getItem(0);
        assertEquals("사자성어 한자 뜻", header.getCol1() + " " + header.getCol2() + " " + header.getCol3());
        // Starting at 2 leaves the header out; each idiom row's name must not sort after the next
        // one, so the rows are in ascending name order.
        for (int i = 2; i < adapter.getCount(); i++) {
            assertTrue(cell(adapter, i - 1).compareTo(cell(adapter, i)) <= 0);
        }

        // Child 1 is the first row under the header, and its third child is the view whose click
        // opens the DialogInfoSimple.
        LinearLayout row = (LinearLayout) list.getChildAt(1);
        row.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogInfoSimple);
        DebugDBList.DBDrawItem first = (DebugDBList.DBDrawItem) adapter.getItem(1);
        assertEquals(first.getCol1(), ((TextView) dialog.findViewById(R.id.textViewItem)).getText().toString());
        assertEquals(first.getCol2(), ((TextView) dialog.findViewById(R.id.textViewHanja)).getText().toString());
        assertEquals(first.getCol3(), ((TextView) dialog.findViewById(R.id.textViewItemMeaning)).getText().toString());
        // Tapping the dialog's level image is what closes it here.
        dialog.findViewById(R.id.imageViewLevel).performClick();
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.buttonBack).performClick();
        AppRunner.openNext(screen, MainActivity.class);
    }

    @Test
    public void reloadReadsTheTableAgainAndKeepsTheListWhenItIsEmpty() throws Exception {
        DebugDBList screen = AppRunner.openFromHome(R.id.imageViewMenu3, DebugDBList.class);
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.listView)).getAdapter();
        // Keeping rowids 1 and 2 means the reload leaves the header plus two rows, 3 in all.
        SplashScreenActivityTest.database().execSQL("delete from datalist where rowid > 2");
        screen.findViewById(R.id.buttonReload).performClick();
        assertEquals(3, adapter.getCount());

        // With the table empty, reload shows the error toast and keeps the previous three rows
        // rather than clearing the list.
        SplashScreenActivityTest.database().execSQL("delete from datalist");
        screen.findViewById(R.id.buttonReload).performClick();
        assertEquals("개발자야~~ 뭔가 이상타1", ShadowToast.getTextOfLatestToast());
        assertEquals(3, adapter.getCount());
    }
}
