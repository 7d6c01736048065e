/*
 * Plays GamePage1, the two-choice idiom quiz that the home screen's first menu image opens.
 * question() works out which button is right from the current item. If the prompt is the four
 * syllables spaced apart, the meaning is the answer. Otherwise the prompt is the meaning and the
 * joined syllables are the answer. The other button must carry that item's matching wrong text.
 * The tests cover counters and marks after wrong and right taps, the exit on an empty table, and
 * the sound toggles.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldevik.sajaseongeo.Data.SajaseongeoItem;
import com.jaldevik.sajaseongeo.Data.SajaseongeoItemManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamePage1Test {

    /** Waits for the current question and returns its right and wrong buttons, in that order. */
    static Button[] question(GamePage1 game) throws Exception {
        TextView input = game.findViewById(R.id.textViewInput1);
        // The prompt appears asynchronously, so the test idles until it has text, then 300 ms more
        // before reading the buttons.
        AppRunner.idleUntil(() -> input.getText().length() > 0, 5000);
        AppRunner.idleFor(300);
        // textViewDisp2 shows the 1-based question number, so question 1 maps to item index 0.
        int current = Integer.parseInt(text(game, R.id.textViewDisp2)) - 1;
        SajaseongeoItem item = SajaseongeoItemManager.getInstance().sajaseongeoItemArrayList.get(current);
        String idiom = item.itemone1 + item.itemone2 + item.itemone3 + item.itemone4;
        String shown = input.getText().toString();
        String right;
        // A prompt equal to the four syllables joined by single spaces means the meaning is right
        // and itemWrongmeaning must be on the other button. Otherwise the prompt must be the
        // meaning, the joined syllables are right, and the joined itemWrongone parts are on the
        // other button.
        if (shown.equals(item.itemone1 + " " + item.itemone2 + " " + item.itemone3 + " " + item.itemone4)) {
            right = item.itemmeaning;
            assertEquals(item.itemWrongmeaning, otherText(game, right));
        } else {
            assertEquals(item.itemmeaning, shown);
            right = idiom;
            assertEquals(item.itemWrongone1 + item.itemWrongone2 + item.itemWrongone3 + item.itemWrongone4, otherText(game, right));
        }
        Button left = game.findViewById(R.id.buttonV21);
        Button other = game.findViewById(R.id.buttonV22);
        // Always returns {right, wrong}, whichever side the game put the right text on.
        return left.getText().toString().equals(right) ? new Button[] {left, other} : new Button[] {other, left};
    }

    private static String otherText(GamePage1 game, String right) {
        String left = ((Button) game.findViewById(R.id.buttonV21)).getText().toString();
        String other = ((Button) game.findViewById(R.id.buttonV22)).getText().toString();
        // The right text must be on one of the two buttons, or the question is malformed.
        assertTrue(left.equals(right) || other.equals(right));
        return left.equals(right) ? other : left;
    }

    static String text(Activity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void wrongAnswerKeepsTheQuestionAndRightAnswerMovesOn() throws Exception {
        GamePage1 game = AppRunner.openFromHome(R.id.imageViewMenu1, GamePage1.class);
        List<SajaseongeoItem> items = SajaseongeoItemManager.getInstance().sajaseongeoItemArrayList;
        // All 94 idioms are loaded, and their names are not in sorted order.
        assertEquals(94, items.size());
        List<String> names = new ArrayList<>();
        for (SajaseongeoItem item : items) names.add(item.item);
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        assertNotEquals(sorted, names);

        Button[] buttons = question(game);
        // A wrong tap shows the X mark at once. After a short idle, the wrong counter (Disp4)
        // reads 1 and the right counter (Disp3) stays 0.
        buttons[1].performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.imageView1ExX).getVisibility());
        AppRunner.idleFor(100);
        assertEquals("1", text(game, R.id.textViewDisp4));
        assertEquals("0", text(game, R.id.textViewDisp3));
        // About 1.4 s after the tap the X is hidden again and the question number is still 1, so a
        // wrong answer does not advance.
        AppRunner.idleFor(1300);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.imageView1ExX).getVisibility());
        assertEquals("1", text(game, R.id.textViewDisp2));

        buttons[0].performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.imageView1ExO).getVisibility());
        // A right tap shows the O mark and moves to question 2. Both counters then read 1, so the
        // earlier miss is kept.
        AppRunner.idleUntil(() -> text(game, R.id.textViewDisp2).equals("2"), 3000);
        assertEquals("2", text(game, R.id.textViewDisp2));
        assertEquals("1", text(game, R.id.textViewDisp3));
        assertEquals("1", text(game, R.id.textViewDisp4));
    }

    @Test
    public void emptyTableReturnsHome() throws Exception {
        MainActivity home = AppRunner.home();
        // Emptying the table after home is open leaves the game's own load with nothing to show;
        // it shows the error toast and starts home again.
        SplashScreenActivityTest.database().execSQL("delete from datalist");
        home.findViewById(R.id.imageViewMenu1).performClick();
        GamePage1 game = AppRunner.openNext(home, GamePage1.class);
        assertEquals("개발자야~~ 뭔가 이상타1", ShadowToast.getTextOfLatestToast());
        AppRunner.openNext(game, MainActivity.class);
    }

    @Test
    public void soundButtonsFlipTheStoredFlagsAndIcons() throws Exception {
        GamePage1 game = AppRunner.openFromHome(R.id.imageViewMenu1, GamePage1.class);
        MainActivityTest.assertSoundToggles(game);
    }
}
