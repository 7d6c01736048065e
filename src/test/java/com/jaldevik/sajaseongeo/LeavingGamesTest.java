package com.jaldevik.sajaseongeo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LeavingGamesTest {

    /** Makes the screen's random draws give {@code value}, so the back button takes a known path. */
    static void fixRandom(Activity screen, int value) throws Exception {
        Field field = screen.getClass().getDeclaredField("wordLeftRandom");
        field.setAccessible(true);
        field.set(screen, new Random() {
            @Override public int nextInt(int bound) { return value; }
        });
    }

    static void answerBothQuestionsAndReturnHome(Activity game, Callable<Button> rightButton) throws Exception {
        rightButton.call().performClick();
        AppRunner.idleUntil(() -> GamePage1Test.text(game, R.id.textViewDisp2).equals("2"), 3000);
        rightButton.call().performClick();
        AppRunner.idleUntil(() -> shadowOf(game).peekNextStartedActivity() != null, 3000);
        AppRunner.openNext(game, MainActivity.class);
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
            fixRandom(game, 0);
            game.findViewById(R.id.buttonBack).performClick();
            AppRunner.openNext(game, MainActivity.class);
            fixRandom(game, 99);
            game.findViewById(R.id.buttonBack).performClick();
            AppRunner.openNext(game, MainActivity.class);
        }
    }
}
