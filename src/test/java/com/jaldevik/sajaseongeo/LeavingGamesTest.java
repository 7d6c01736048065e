/*
 * Covers each way the two quiz screens hand control back to the home screen: answering every
 * question, the back button on both of its random paths, a one-idiom table, and destruction
 * stopping the game's worker thread. Tests shrink the app's datalist table, open each game from
 * the home screen, and use openNext to check that MainActivity was started. Where it matters, they
 * also check that the game is finishing.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.jaldevik.sajaseongeo.Data.SajaseongeoItemManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LeavingGamesTest {

    /** Makes the screen's random draws give {@code value}, so the back button takes a known path. */
    static void fixRandom(Activity screen, int value) throws Exception {
        // Reflection swaps the screen's private Random for one whose nextInt ignores its bound and
        // always returns the given value, so the back button's random choice is fixed.
        Field field = screen.getClass().getDeclaredField("wordLeftRandom");
        field.setAccessible(true);
        field.set(screen, new Random() {
            @Override public int nextInt(int bound) { return value; }
        });
    }

    /**
     * Meant for a two-idiom table: the first right answer moves to question 2, and the second ends
     * the game, which then starts home.
     */
    static void answerBothQuestionsAndReturnHome(Activity game, Callable<Button> rightButton) throws Exception {
        rightButton.call().performClick();
        AppRunner.idleUntil(() -> GamePage1Test.text(game, R.id.textViewDisp2).equals("2"), 3000);
        rightButton.call().performClick();
        // The game starts home only after a delay, so the test idles until a started activity is
        // recorded.
        AppRunner.idleUntil(() -> shadowOf(game).peekNextStartedActivity() != null, 3000);
        AppRunner.openNext(game, MainActivity.class);
        assertTrue(game.isFinishing());
    }

    @Test
    public void eitherGameReturnsHomeAfterItsLastQuestion() throws Exception {
        MainActivity home = AppRunner.home();
        // Two idioms with different meanings, kept through the app's own helper.
        SplashScreenActivityTest.database().execSQL("delete from datalist where rowid > 2");
        home.findViewById(R.id.imageViewMenu1).performClick();
        GamePage1 first = AppRunner.openNext(home, GamePage1.class);
        answerBothQuestionsAndReturnHome(first, () -> GamePage1Test.question(first)[0]);
        home.findViewById(R.id.imageViewMenu2).performClick();
        GamePage3 third = AppRunner.openNext(home, GamePage3.class);
        answerBothQuestionsAndReturnHome(third, () -> GamePage3Test.question(third)[0]);
    }

    @Test
    public void eitherGamesBackButtonReturnsHomeWithAndWithoutTheInterstitial() throws Exception {
        MainActivity home = AppRunner.home();
        int[] menus = {R.id.imageViewMenu1, R.id.imageViewMenu2};
        Class<?>[] games = {GamePage1.class, GamePage3.class};
        for (int i = 0; i < menus.length; i++) {
            home.findViewById(menus[i]).performClick();
            Activity game = AppRunner.openNext(home, games[i].asSubclass(Activity.class));
            // Value 0 takes the path that starts home and finishes the game straight away.
            fixRandom(game, 0);
            game.findViewById(R.id.buttonBack).performClick();
            AppRunner.openNext(game, MainActivity.class);
            assertTrue(game.isFinishing());
            // Value 99 steers the same screen down the other path, named in the test as the
            // interstitial one, which must still start home.
            fixRandom(game, 99);
            game.findViewById(R.id.buttonBack).performClick();
            AppRunner.openNext(game, MainActivity.class);
        }
    }

    @Test
    public void withOneIdiomEitherGameLoadsAndGoesHome() throws Exception {
        MainActivity home = AppRunner.home();
        // One row leaves no second meaning to use as the wrong choice.
        SplashScreenActivityTest.database().execSQL("delete from datalist where rowid > 1");
        // No other meaning exists for the wrong choice; the load must still end.
        Thread load = new Thread(() -> SajaseongeoItemManager.getInstance().GameDataLoad(home, false, false));
        load.setDaemon(true);
        load.start();
        load.join(10000);
        assertFalse(load.isAlive());
        int[] menus = {R.id.imageViewMenu1, R.id.imageViewMenu2};
        Class<?>[] games = {GamePage1.class, GamePage3.class};
        for (int i = 0; i < menus.length; i++) {
            home.findViewById(menus[i]).performClick();
            Activity game = AppRunner.openNext(home, games[i].asSubclass(Activity.class));
            // With one idiom each game goes home by itself, with no tap needed.
            AppRunner.openNext(game, MainActivity.class);
            assertTrue(game.isFinishing());
        }
    }

    @Test
    public void eitherGamesThreadStopsWhenItsScreenIsDestroyed() throws Exception {
        AppRunner.home();
        for (Class<? extends Activity> game : List.of(GamePage1.class, GamePage3.class)) {
            // Live threads are captured before setup. Any thread that appears after setup and
            // whose class is nested in the game class is counted as that screen's worker.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(game).setup();
            List<Thread> started = new ArrayList<>();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread) && thread.getClass().getEnclosingClass() == game) started.add(thread);
            }
            // Each screen must start exactly one such thread.
            assertEquals(1, started.size());
            // Destroying the screen must end that thread within 2 s.
            screen.pause().stop().destroy();
            started.get(0).join(2000);
            assertFalse(started.get(0).isAlive());
        }
    }
}
