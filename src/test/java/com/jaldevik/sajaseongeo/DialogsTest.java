/*
 * Exercises the app's popup dialogs on a bare host Activity with three recording listeners. Each
 * listener appends one letter (R, O or C) to a shared buffer, so tap() returns the letters of the
 * listeners that fired, in tap order. A null listener adds nothing. Texts are read from TextViews,
 * and images are compared through the drawable resource id the shadow reports.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * A plain Activity is enough as the dialogs' context. JUnit builds a new test object per
     * method, so each test gets its own host and buffer.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder fired = new StringBuilder();
    private final View.OnClickListener restart = v -> fired.append("R");
    private final View.OnClickListener ok = v -> fired.append("O");
    private final View.OnClickListener cancel = v -> fired.append("C");

    private static <T extends Dialog> T shown(T dialog) {
        dialog.show();
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int image(Dialog dialog, int id) {
        // getCreatedFromResId returns the drawable resource the ImageView was loaded from, which
        // lets star and next icons be compared as R.drawable ids.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String tap(Dialog dialog, int... ids) {
        // Resetting the buffer makes each call report only its own taps.
        fired.setLength(0);
        for (int id : ids) dialog.findViewById(id).performClick();
        return fired.toString();
    }

    @Test
    public void infoDialogsShowTheirTextsAndFireTheirListeners() {
        DialogInfo info = shown(new DialogInfo(host, restart, ok, cancel, "개과천선", "改過遷善", "뜻"));
        assertEquals("개과천선 改過遷善 뜻", text(info, R.id.textViewItem) + " " + text(info, R.id.textViewHanja) + " " + text(info, R.id.textViewItemMeaning));
        // ROC means restart, ok and cancel fired, in the order their images were tapped.
        assertEquals("ROC", tap(info, R.id.imageViewReStart, R.id.imageViewNext, R.id.imageViewLevel));

        DialogInfo okOnly = shown(new DialogInfo(host, null, ok, null, "a", "b", "c"));
        // With null restart and cancel listeners those taps stay silent, so only O appears.
        assertEquals("O", tap(okOnly, R.id.imageViewReStart, R.id.imageViewNext, R.id.imageViewLevel));

        DialogInfoHelp1 help = shown(new DialogInfoHelp1(host, null, null, cancel));
        assertEquals("C", tap(help, R.id.imageViewLevel));
    }

    @Test
    public void gameResultShowsStarsAndOffersTheNextGameOnlyForThreeStarsUpToLevelFifty() {
        // The three strings come back as the data1, data3 and data4 texts. The int 3 drives the
        // star images, and level 1 feeds the next-game label.
        DialogGameResult three = shown(new DialogGameResult(host, restart, ok, cancel, 1, "300", 3, "0:1:2", "0"));
        assertEquals("300 0:1:2 0", text(three, R.id.textViewGameResult_data1) + " " + text(three, R.id.textViewGameResult_data3) + " " + text(three, R.id.textViewGameResult_data4));
        assertEquals(R.drawable.star_large_on, image(three, R.id.imageViewGameResultImage3));
        Button next = three.findViewById(R.id.buttonOK);
        // The label shows the following level: level 1 plus 1 gives 2.
        assertEquals("다음게임(2)", next.getText().toString());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals("ROC", tap(three, R.id.buttonReStart, R.id.buttonOK, R.id.buttonCancel));

        DialogGameResult two = shown(new DialogGameResult(host, restart, ok, cancel, 1, "200", 2, "0:1:2", "1"));
        assertEquals(R.drawable.star_large_on, image(two, R.id.imageViewGameResultImage2));
        assertEquals(R.drawable.star_large_off, image(two, R.id.imageViewGameResultImage3));
        // With two stars, star 3 is off and the next-game button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, two.findViewById(R.id.buttonOK).getVisibility());

        DialogGameResult last = shown(new DialogGameResult(host, restart, ok, cancel, 50, "300", 3, "0:1:2", "0"));
        // At level 50 the button stays hidden even with three stars.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.buttonOK).getVisibility());
    }

    @Test
    public void gameResult2OffersTheNextGameForUpToFiveFailsUpToLevelFifty() {
        // The last argument is the fail count shown in data4. At 5 the next image is still
        // popupnext and enabled, even though the star argument is only 1.
        DialogGameResult2 five = shown(new DialogGameResult2(host, restart, ok, cancel, 1, "300", 1, "0:1:2", 5));
        assertEquals("5", text(five, R.id.textViewGameResult_data4));
        assertEquals(R.drawable.star_large_off, image(five, R.id.imageViewGameResultImage2));
        assertEquals(R.drawable.popupnext, image(five, R.id.imageViewNext));
        assertTrue(five.findViewById(R.id.imageViewNext).isEnabled());
        assertEquals("ROC", tap(five, R.id.imageViewReStart, R.id.imageViewNext, R.id.imageViewLevel));

        DialogGameResult2 six = shown(new DialogGameResult2(host, restart, ok, cancel, 1, "300", 3, "0:1:2", 6));
        // Six fails swap in popupnextno and disable the next image.
        assertEquals(R.drawable.popupnextno, image(six, R.id.imageViewNext));
        assertFalse(six.findViewById(R.id.imageViewNext).isEnabled());

        // Level 50 with zero fails is still disabled, so the level limit outweighs a clean result.
        DialogGameResult2 last = shown(new DialogGameResult2(host, restart, ok, cancel, 50, "300", 3, "0:1:2", 0));
        assertEquals(R.drawable.popupnextno, image(last, R.id.imageViewNext));
        assertFalse(last.findViewById(R.id.imageViewNext).isEnabled());
    }
}
