/*
 * Robolectric tests of the home screen: its two sound buttons, the background track, the three
 * menu images and the back key. The sound state lives in EnvSingleton flags and in the "pref"
 * SharedPreferences, and a new MainActivity is built to show that it reads the stored values back.
 * The background pool is the first pool of the SoundPoolManager singleton, reached through
 * SoundPoolManagerTest.pools.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.ImageButton;

import com.jaldevik.sajaseongeo.Data.SoundPoolManager;
import com.jaldevik.sajaseongeo.Data.SoundPoolManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Passes only when the button's drawable was set from a resource id, since the shadow records
     * that id at creation.
     */
    static void assertIcon(int drawable, ImageButton button) {
        assertEquals(drawable, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    /** Taps both sound buttons of a screen that starts with sound on, and checks flag, store and icon. */
    static void assertSoundToggles(Activity screen) {
        SharedPreferences prefs = screen.getSharedPreferences("pref", Context.MODE_PRIVATE);
        ImageButton bg = screen.findViewById(R.id.imageButtonBG);
        ImageButton effect = screen.findViewById(R.id.imageButtonEffect);
        assertIcon(R.drawable.bgsound_on, bg);
        assertIcon(R.drawable.effectsound_on, effect);

        bg.performClick();
        assertFalse(EnvSingleton.getInstance().isBgSoundOn);
        // The default is true, so reading false proves a false value was actually written under
        // this key; a missing key would read true.
        assertFalse(prefs.getBoolean("isBgScountOn", true));
        assertIcon(R.drawable.bgsound_off, bg);

        effect.performClick();
        assertFalse(EnvSingleton.getInstance().isEffectSoundOn);
        assertFalse(prefs.getBoolean("isEffectScountOn", true));
        assertIcon(R.drawable.effectsound_off, effect);
    }

    @Test
    public void soundButtonsAreStoredAndReadBackByANewHomeScreen() throws Exception {
        MainActivity home = AppRunner.home();
        // The test treats the first pool as the background pool and checks that bg2 already played
        // while the home screen opened.
        SoundPool bgPool = SoundPoolManagerTest.pools(SoundPoolManager.getInstance()).get(0);
        assertTrue(shadowOf(bgPool).wasResourcePlayed(R.raw.bg2));

        assertSoundToggles(home);
        // Clearing the record means the check below can only pass if turning the sound back on
        // starts bg2 again.
        shadowOf(bgPool).clearPlayed();
        home.findViewById(R.id.imageButtonBG).performClick();
        assertTrue(EnvSingleton.getInstance().isBgSoundOn);
        assertIcon(R.drawable.bgsound_on, home.findViewById(R.id.imageButtonBG));
        assertTrue(shadowOf(bgPool).wasResourcePlayed(R.raw.bg2));
        // Turns background sound off again, so both stored values are false before the new screen
        // is built.
        home.findViewById(R.id.imageButtonBG).performClick();

        // Setting both flags to true first means the false values read below must come from the
        // stored preferences and not from the singleton.
        EnvSingleton.getInstance().isBgSoundOn = true;
        EnvSingleton.getInstance().isEffectSoundOn = true;
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(EnvSingleton.getInstance().isBgSoundOn);
        assertFalse(EnvSingleton.getInstance().isEffectSoundOn);
        assertIcon(R.drawable.bgsound_off, again.findViewById(R.id.imageButtonBG));
        assertIcon(R.drawable.effectsound_off, again.findViewById(R.id.imageButtonEffect));
    }

    @Test
    public void backgroundTrackStartsAgainWhenTheHomeScreenResumes() throws Exception {
        AppRunner.launch();
        SoundPool bgPool = SoundPoolManagerTest.pools(SoundPoolManager.getInstance()).get(0);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and then clearing the record means bg2 can only show up as played because resume
        // started it again.
        home.pause();
        shadowOf(bgPool).clearPlayed();
        home.resume();
        assertTrue(shadowOf(bgPool).wasResourcePlayed(R.raw.bg2));
    }

    @Test
    public void menuImagesOpenTheGamesAndTheList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The three arrays are matched by index: clicking menus[i] must start screens[i].
        // getNextStartedActivity removes the intent it returns, so each pass sees only its own
        // click.
        int[] menus = {R.id.imageViewMenu1, R.id.imageViewMenu2, R.id.imageViewMenu3};
        Class<?>[] screens = {GamePage1.class, GamePage3.class, DebugDBList.class};
        for (int i = 0; i < menus.length; i++) {
            home.findViewById(menus[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());

        // 2100 ms is past the two-second window, so this second press counts as a first press
        // again: it shows a second toast and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // 1900 ms after the last press is inside the window, so this third press finishes the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
