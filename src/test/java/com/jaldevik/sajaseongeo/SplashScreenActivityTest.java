/*
 * Robolectric tests of the splash screen, which checks its settings and the idiom table before
 * moving on to MainActivity. The first launch creates and fills the table, and the second launch
 * finds it. The helpers open the same database file through MySQLiteOpenHelper, so the tests can
 * count the rows the splash wrote and then see the debug buttons clear the table and drop it.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.jaldevik.sajaseongeo.Data.MySQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Each call builds a new helper with the app's database name and version 1, so it sees the
     * table the splash screen wrote.
     */
    static SQLiteDatabase database() {
        return new MySQLiteOpenHelper(RuntimeEnvironment.getApplication(), "gsiSajaseongeo.db", null, 1).getWritableDatabase();
    }

    static long rows() {
        return DatabaseUtils.queryNumEntries(database(), "datalist");
    }

    @Test
    public void firstLaunchFillsTheIdiomsAndSecondLaunchFindsThem() throws Exception {
        AppRunner.Launch first = AppRunner.launch();
        assertEquals("설정파일 체크 중입니다.", first.statusLines.get(0));
        assertEquals("테이블 체크 중입니다.", first.statusLines.get(1));
        // This test fixes only the start of the third line.
        assertTrue(first.statusLines.get(2).startsWith("테이블을 생성 중입니다."));
        assertEquals("완료", first.statusLines.get(3));
        assertEquals(MainActivity.class.getName(), first.next.getComponent().getClassName());
        assertTrue(first.splash.isFinishing());
        // A new table holds 94 idioms.
        assertEquals(94, rows());
        // No question offers its own answer among the wrong choices of either half.
        assertEquals(0, DatabaseUtils.queryNumEntries(database(), "datalist",
                "m1end2word in (m1firstwrong1, m1firstwrong2, m1firstwrong3, m1firstwrong4, m1endwrong1, m1endwrong2, m1endwrong3, m1endwrong4)"
                        + " or m2end2word in (m2firstwrong1, m2firstwrong2, m2firstwrong3, m2firstwrong4, m2endwrong1, m2endwrong2, m2endwrong3, m2endwrong4)"));

        AppRunner.Launch second = AppRunner.launch();
        // With the table already there, the creation line is skipped, leaving three lines that end
        // in "완료".
        assertEquals(3, second.statusLines.size());
        assertEquals("완료", second.statusLines.get(2));
        assertEquals(MainActivity.class.getName(), second.next.getComponent().getClassName());
        assertEquals(94, rows());
    }

    @Test
    public void debugButtonsClearDropAndMoveOnOnlyAfterTheCheck() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Before the check finishes, the next button starts nothing.
        splash.findViewById(R.id.buttonDebugNexr).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // After the check has moved on to MainActivity, the button also starts MainActivity. The
        // first intent is removed when it is read, so the second read sees only the button's own.
        AppRunner.idleUntil(splash::isFinishing, 30000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.buttonDebugNexr).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        splash.findViewById(R.id.buttonDebugClear).performClick();
        // Clearing deletes the rows but keeps the table, so the count is 0 rather than an error.
        assertEquals(0, rows());
        splash.findViewById(R.id.buttonDebugDrop).performClick();
        // Dropping removes the table's entry from sqlite_master.
        assertFalse(DatabaseUtils.queryNumEntries(database(), "sqlite_master", "name = 'datalist'") > 0);
    }
}
