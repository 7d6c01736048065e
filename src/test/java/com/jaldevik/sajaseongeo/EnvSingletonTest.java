/*
 * Checks that EnvSingleton's saved progress comes back after ReloadDataAll, and how its lock rules
 * read. The singleton's fields are changed in memory between saving and reloading, so the
 * assertions pass only if the values are read back from storage. Levels are passed to IsLock as
 * 1-based numbers, and list index 0 holds level 1.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jaldevik.sajaseongeo.Data.LevelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnvSingletonTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final EnvSingleton env = EnvSingleton.getInstance();

    @Test
    public void savedProgressIsReadBackAfterReload() {
        // Starts from reset data so the saves below are the only progress present.
        env.DebugResetData(context);
        env.SaveGameData(context, 0, false, true, 300, 3, "0:1:2", 1);
        env.highScore = 500;
        env.setHighScoreChange(context);
        env.nextlevelUnLock(context, 1);

        // The reload can undo these in-memory changes only by reading the saved values back.
        env.highScore = 0;
        env.levelDataArrayList.get(0).finalScore = 0;
        env.levelDataArrayList.get(1).isLock = true;
        env.ReloadDataAll(context);

        LevelData first = env.levelDataArrayList.get(0);
        assertEquals(500, env.highScore);
        assertTrue(first.isClear);
        assertEquals(300, first.finalScore);
        assertEquals(3, first.finalStarCount);
        assertEquals("0:1:2", first.elepTime);
        assertEquals(1, first.finalWrongCount);
        // nextlevelUnLock(context, 1) opens level 2 (index 1) without marking it clear, while
        // level 3 stays locked.
        assertFalse(env.IsLock(2));
        assertFalse(env.levelDataArrayList.get(1).isClear);
        assertTrue(env.IsLock(3));
    }

    @Test
    public void levelOneIsAlwaysOpenAndUnknownLevelsAreLocked() {
        env.ReloadDataAll(context);
        assertFalse(env.IsLock(1));
        assertTrue(env.IsLock(2));
        assertTrue(env.IsLock(50));

        env.SaveGameData(context, 0, true, false, 0, 0, "", 0);
        env.ReloadDataAll(context);
        // Level 1 reads as open even after a save that passes true for what follows the index,
        // presumably its lock flag.
        assertFalse(env.IsLock(1));

        // Numbers outside 1 to 50 read as locked.
        assertTrue(env.IsLock(0));
        assertTrue(env.IsLock(51));
        // Saving at index 50, one past the last entry, neither grows the list past 50 entries nor
        // opens level 50.
        env.SaveGameData(context, 50, false, true, 1, 1, "x", 1);
        env.ReloadDataAll(context);
        assertEquals(50, env.levelDataArrayList.size());
        assertTrue(env.IsLock(50));
    }
}
