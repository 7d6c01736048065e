/*
 * Holds the game's shared settings and per-level progress in one lazily created instance and
 * mirrors them to the private SharedPreferences file named "pref". Fifty LevelData records are
 * created up front. Until ReloadDataAll runs, each record keeps a new LevelData's values and both
 * sound flags are false. Each writer updates the in-memory field first and then queues the same
 * value with apply(), so later reads of the fields see the change at once while the disk write
 * happens in the background. Stored keys use one-based level numbers, while the list uses
 * zero-based indices.
 */
package com.jaldevik.sajaseongeo;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldevik.sajaseongeo.Data.LevelData;

import java.util.ArrayList;

public class EnvSingleton {


    /**
     * Created on the first call to getInstance and reused after that.
     */
    private static EnvSingleton _Instance = null;

    public static EnvSingleton getInstance (){
        if(_Instance == null){
            _Instance = new EnvSingleton();
        }
        return _Instance;
    }

    /**
     * Lives only in memory until setHighScoreChange or SaveGameData writes it under "highscore".
     */
    public int highScore;

    public boolean isBgSoundOn;
    public boolean isEffectSoundOn;

    /**
     * Holds exactly 50 entries after construction, and no method here adds or removes any, so that
     * count bounds every usable level index.
     */
    public ArrayList<LevelData> levelDataArrayList = new ArrayList<>(50);

    private EnvSingleton() {

        for (int i =0; i < 50; i++)
        {
            levelDataArrayList.add(new LevelData());
        }
    }

    // 불러오기
    public void ReloadDataAll(Context context) {
        try {

            if (levelDataArrayList != null && !levelDataArrayList.isEmpty()) {

                SharedPreferences prefs = context.getSharedPreferences("pref", context.MODE_PRIVATE);

                // Missing keys fall back to defaults: a high score of 0, with both sounds on.
                highScore = prefs.getInt("highscore", 0);

                isBgSoundOn = prefs.getBoolean("isBgScountOn", true);
                isEffectSoundOn = prefs.getBoolean("isEffectScountOn", true);

                for ( int i =0; i < levelDataArrayList.size(); i ++)
                {
                    LevelData level = levelDataArrayList.get(i);

                    // Index 0 is level 1 and is always treated as unlocked, whatever is stored;
                    // other levels default to locked when their key is absent.
                    Boolean islock = false;

                    if (i > 0) // 0 = 1 level
                    {
                        // The key suffix is i + 1, so list index 4 reads "level_isLock_5".
                        islock = prefs.getBoolean("level_isLock_" + String.valueOf(i + 1), true);
                    }

                    Boolean isclear = prefs.getBoolean("level_isClear_" + String.valueOf(i+1), false);
                    int finalscore = prefs.getInt("level_finalScore_" + String.valueOf(i+1), 0);
                    int finalstartcount = prefs.getInt("level_finalStarCount_" + String.valueOf(i+1), 0);
                    String eleptime = prefs.getString("level_elepTime_" + String.valueOf(i+1), "");
                    int finalwrongcount = prefs.getInt("level_finalWrongCount_" + String.valueOf(i+1), 0);

                    level.isLock = islock;
                    level.isClear = isclear;
                    level.finalScore= finalscore;
                    level.finalStarCount= finalstartcount;
                    level.elepTime = eleptime;
                    level.finalWrongCount= finalwrongcount;
                }
            }

        } catch (Exception e) {
            // A failure is only logged: records already loaded keep their new values and the rest
            // keep their old ones.
            e.printStackTrace();
        }
    }

    // 초기화 - GG -> 디버그 용도
    public void DebugResetData(Context context) {
        try {

            if (levelDataArrayList != null && !levelDataArrayList.isEmpty()) {

                SharedPreferences prefs = context.getSharedPreferences("pref", context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putInt("highscore", 0);
                editor.putBoolean("isBgScountOn", true);
                editor.putBoolean("isEffectScountOn", true);

                Boolean islock = true;
                Boolean isclear = false;
                int finalscore = 0;
                int finalstartcount = 0;
                String eleptime = "";
                int finalwrongcount = 0;

                int i = 0;
                while (i < levelDataArrayList.size())
                {
                    LevelData level = levelDataArrayList.get(i);

                    // Only index 0 is set unlocked; the reset at the end of each pass puts islock
                    // back to true, so every later level is written locked.
                    if (i  < 1) // 0 = 1 level
                    {
                        islock = false;
                    }

                    level.isLock = islock;
                    level.isClear = isclear;
                    level.finalScore= finalscore;
                    level.finalStarCount= finalstartcount;
                    level.elepTime = eleptime;
                    level.finalWrongCount= finalwrongcount;

                    // i is advanced before the keys are built, so the suffix is already one-based:
                    // the first pass writes "level_isLock_1" = false, the second "level_isLock_2"
                    // = true.
                    i++;

                    editor.putBoolean("level_isLock_" + String.valueOf(i), level.isLock);
                    editor.putBoolean("level_isClear_" + String.valueOf(i), level.isClear);
                    editor.putInt("level_finalScore_" + String.valueOf(i), level.finalScore);
                    editor.putInt("level_finalStarCount_" + String.valueOf(i), level.finalStarCount);
                    editor.putString("level_elepTime_" + String.valueOf(i), level.elepTime);
                    editor.putInt("level_finalWrongCount_" + String.valueOf(i), level.finalWrongCount);

                    islock = true;
                    isclear = false;
                    finalscore = 0;
                    finalstartcount = 0;
                    eleptime = "";
                    finalwrongcount = 0;
                }

                // All reset values go through one editor and are stored together.
                editor.apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBGSoundChange(Context context) {

        try {
            // The flag flips in memory first, so it changes even if the preference write below
            // throws.
            isBgSoundOn = !isBgSoundOn;

            SharedPreferences prefs = context.getSharedPreferences("pref", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean("isBgScountOn", isBgSoundOn);

            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEffectSoundChange(Context context) {

        try {
            isEffectSoundOn = !isEffectSoundOn;

            SharedPreferences prefs = context.getSharedPreferences("pref", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean("isEffectScountOn", isEffectSoundOn);

            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHighScoreChange(Context context) {

        try {

            SharedPreferences prefs = context.getSharedPreferences("pref", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // Writes whatever highScore holds now, so the field must be set first; this method
            // neither compares nor raises it.
            editor.putInt("highscore", highScore);

            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a one-based level, so level 1 reads index 0. An out-of-range level throws inside the
     * try, is logged, and falls through to return true, so unknown levels count as locked.
     */
    public boolean IsLock(int level)
    {
        try
        {
            if (levelDataArrayList != null && !levelDataArrayList.isEmpty())
            {
                return levelDataArrayList.get(level-1).isLock;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return true;
    }


    /**
     * Here level is a zero-based index: level 0 updates list index 0 and the keys ending in 1, and
     * the current highScore is saved alongside it. An index outside 0 to 49 throws before apply,
     * so nothing is stored.
     */
    public void SaveGameData(Context context, int level, boolean islock, boolean isclear, int finalscore, int finalstartcount,
                             String eleptime, int finalwrongcount)
    {
        try {
            if (levelDataArrayList != null && !levelDataArrayList.isEmpty()) {
                SharedPreferences prefs = context.getSharedPreferences("pref", context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putInt("highscore", highScore);

                LevelData levelData = levelDataArrayList.get(level);

                levelData.isLock = islock;
                levelData.isClear = isclear;
                levelData.finalScore = finalscore;
                levelData.finalStarCount = finalstartcount;
                levelData.elepTime = eleptime;
                levelData.finalWrongCount = finalwrongcount;

                editor.putBoolean("level_isLock_" + String.valueOf(level + 1), levelData.isLock);
                editor.putBoolean("level_isClear_" + String.valueOf(level + 1), levelData.isClear);
                editor.putInt("level_finalScore_" + String.valueOf(level + 1), levelData.finalScore);
                editor.putInt("level_finalStarCount_" + String.valueOf(level + 1), levelData.finalStarCount);
                editor.putString("level_elepTime_" + String.valueOf(level + 1), levelData.elepTime);
                editor.putInt("level_finalWrongCount_" + String.valueOf(level + 1), levelData.finalWrongCount);

                editor.apply();

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Takes a zero-based index, unlike IsLock, so passing n unlocks one-based level n + 1. It
     * marks that level unlocked and not cleared and saves only those two keys, leaving its score
     * fields as they were.
     */
    public void nextlevelUnLock(Context context, int level)
    {
        try
        {
            if (levelDataArrayList != null && !levelDataArrayList.isEmpty())
            {
                SharedPreferences prefs = context.getSharedPreferences("pref", context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                LevelData levelData = levelDataArrayList.get(level);
                levelData.isLock = false; // unlock
                levelData.isClear = false; // 클리어 아님

                editor.putBoolean("level_isLock_" + String.valueOf(level+1), levelData.isLock);
                editor.putBoolean("level_isClear_" + String.valueOf(level+1), levelData.isClear);

                editor.apply();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
