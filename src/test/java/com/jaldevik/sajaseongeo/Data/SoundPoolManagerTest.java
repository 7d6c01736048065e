/*
 * Checks that SoundPoolManager.LoadSound builds nine SoundPools and that each play method sounds
 * only in its own pool. The test reads the pool list by reflection. For each play method it clears
 * every pool's played record, runs the method, and asks Robolectric's SoundPool shadow which raw
 * resource each pool played.
 */
package com.jaldevik.sajaseongeo.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.jaldevik.sajaseongeo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundPoolManagerTest {

    /** The pools that LoadSound added, in the order it added them. */
    @SuppressWarnings("unchecked")
    public static List<SoundPool> pools(SoundPoolManager sounds) throws Exception {
        // Reflection reaches the private list, so renaming that field makes getDeclaredField throw
        // NoSuchFieldException.
        Field field = SoundPoolManager.class.getDeclaredField("soundPoolArrayList");
        field.setAccessible(true);
        return (List<SoundPool>) field.get(sounds);
    }

    @Test
    public void eachPlayMethodPlaysItsOwnSoundInItsOwnPool() throws Exception {
        SoundPoolManager sounds = new SoundPoolManager();
        sounds.LoadSound(RuntimeEnvironment.getApplication());
        List<SoundPool> pools = pools(sounds);
        assertEquals(9, pools.size());

        // The two arrays pair up by index and follow the order in which LoadSound adds pools: play
        // method i must sound raws[i] in pool i.
        Runnable[] plays = {sounds::PlayBG1, sounds::PlayClick, sounds::PlayClickFail, sounds::PlayClickOn,
                sounds::PlayNewGame, sounds::PlayShowPopUp, sounds::ProblemNew, sounds::ProblemOK, sounds::ProblemFAIL};
        int[] raws = {R.raw.bg2, R.raw.keytab1, R.raw.click3, R.raw.click4,
                R.raw.newgame, R.raw.click1, R.raw.nextproblem, R.raw.oksound, R.raw.failsound};
        for (int i = 0; i < plays.length; i++) {
            // Clearing before each play keeps an earlier round's sound from counting as played in
            // this round.
            for (SoundPool pool : pools) shadowOf(pool).clearPlayed();
            plays[i].run();
            for (int p = 0; p < pools.size(); p++) {
                // Only p == i may be true; e.g. PlayClick (i = 1) must play keytab1 in pool 1 and
                // leave bg2 unplayed in pool 0.
                assertEquals("play " + i + " in pool " + p, p == i, shadowOf(pools.get(p)).wasResourcePlayed(raws[p]));
            }
        }
    }
}
