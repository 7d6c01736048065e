/*
 * Plays GamePage3, the four-choice quiz that the home screen's second menu image opens. It asks
 * for the hidden half of an idiom, with the meaning shown below. question() reads the prompt to
 * see which half is hidden. It then checks that the four buttons carry exactly that half's answer
 * plus its three wrong choices, in any order, and returns the right button and a wrong one. The
 * main test checks the item list, then a wrong tap and a right tap.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldevik.sajaseongeo.Data.SajaseongeoItem;
import com.jaldevik.sajaseongeo.Data.SajaseongeoItemManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamePage3Test {

    /** Waits for the current question, checks its texts and returns the right button and a wrong one. */
    static Button[] question(GamePage3 game) throws Exception {
        TextView input = game.findViewById(R.id.textViewInput1);
        AppRunner.idleUntil(() -> input.getText().length() > 0, 5000);
        AppRunner.idleFor(300);
        int current = Integer.parseInt(GamePage1Test.text(game, R.id.textViewDisp2)) - 1;
        SajaseongeoItem item = SajaseongeoItemManager.getInstance().sajaseongeoItemArrayList.get(current);
        // Whichever half is hidden, the second prompt line always shows the meaning.
        assertEquals(item.itemmeaning, GamePage1Test.text(game, R.id.textViewInput2));
        List<String> expected;
        // A leading O O hides the first two syllables and pairs with the m2 answer set. Otherwise
        // the last two are hidden and the m1 set applies. Element 0 of each list is the right
        // text.
        if (input.getText().toString().startsWith("O O")) {
            assertEquals("O O " + item.itemone3 + " " + item.itemone4, input.getText().toString());
            expected = Arrays.asList(item.m2end2word, item.m2firstwrong1, item.m2firstwrong2, item.m2firstwrong3);
        } else {
            // This form has two spaces before the trailing O O, unlike the single space in the
            // other form.
            assertEquals(item.itemone1 + " " + item.itemone2 + "  O O", input.getText().toString());
            expected = Arrays.asList(item.m1end2word, item.m1firstwrong1, item.m1firstwrong2, item.m1firstwrong3);
        }
        Button right = null, wrong = null;
        List<String> shown = new ArrayList<>();
        for (int id : new int[] {R.id.buttonV21, R.id.buttonV22, R.id.buttonV31, R.id.buttonV32}) {
            Button button = game.findViewById(id);
            shown.add(button.getText().toString());
            // Every non-matching button overwrites wrong, so the last wrong one in the id order is
            // returned.
            if (button.getText().toString().equals(expected.get(0))) right = button; else wrong = button;
        }
        // Comparing sets ignores the order in which the game placed the four texts.
        assertEquals(new HashSet<>(expected), new HashSet<>(shown));
        return new Button[] {right, wrong};
    }

    @Test
    public void firstTenIdiomsByNameWithWrongAndRightAnswers() throws Exception {
        GamePage3 game = AppRunner.openFromHome(R.id.imageViewMenu2, GamePage3.class);
        List<String> names = new ArrayList<>();
        for (SajaseongeoItem item : SajaseongeoItemManager.getInstance().sajaseongeoItemArrayList) names.add(item.item);
        // Only ten idioms are loaded here, and already in name order, unlike GamePage1's 94.
        assertEquals(10, names.size());
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        assertEquals(sorted, names);

        Button[] buttons = question(game);
        buttons[1].performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.imageView1ExX).getVisibility());
        AppRunner.idleFor(100);
        assertEquals("1", GamePage1Test.text(game, R.id.textViewDisp4));
        // After the wrong tap's delay the question number is still 1.
        AppRunner.idleFor(1300);
        assertEquals("1", GamePage1Test.text(game, R.id.textViewDisp2));

        buttons[0].performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.imageView1ExO).getVisibility());
        AppRunner.idleUntil(() -> GamePage1Test.text(game, R.id.textViewDisp2).equals("2"), 3000);
        assertEquals("1", GamePage1Test.text(game, R.id.textViewDisp3));
        // Calling question() again checks that question 2 follows the same layout rules.
        question(game);
    }

    @Test
    public void soundButtonsFlipTheStoredFlagsAndIcons() throws Exception {
        GamePage3 game = AppRunner.openFromHome(R.id.imageViewMenu2, GamePage3.class);
        MainActivityTest.assertSoundToggles(game);
    }
}
