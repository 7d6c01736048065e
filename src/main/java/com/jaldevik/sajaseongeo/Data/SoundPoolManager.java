/*
 * Keeps one SoundPool per game sound effect in a list and plays or stops each one by a fixed list
 * index. LoadSound must run first: it creates nine single-stream pools in a set order and stores
 * each load result as a sound id. Each Play method checks its id, starts playback on the pool at
 * its index and remembers the returned stream id, which the matching Stop method uses. Every
 * method swallows exceptions, so a failed load or missing pool leaves the game silent instead of
 * stopping it.
 */
package com.jaldevik.sajaseongeo.Data;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.jaldevik.sajaseongeo.R;

import java.util.ArrayList;

public class SoundPoolManager {

    /**
     * Created lazily by getInstance; the public constructor can also build separate instances with
     * their own pools.
     */
    private static SoundPoolManager manager = null;

    // stream id(play에서 반환된 값을 저장한것
    private int bgSoundRet = -1;
    private int keytab1SoundRet = -1;
    private int newgameSoundRet = -1;
    private int click1SoundRet = -1;
    private int click3SoundRet = -1;
    private int click4SoundRet = -1;
    private int problemNew = -1;
    private int problemOK = -1;
    private int problemFail = -1;

    // 실질적으로 pool에 쓰여지는 sound id (load에서 반환된 값)
    private int bgSoundId = -1;
    private int keytab1SoundId = -1;
    private int newgameSoundId = -1;
    private int click1SoundId = -1;
    private int click3SoundId = -1;
    private int click4SoundId = -1;
    private int problemNewId = -1;
    private int problemOKId = -1;
    private int problemFailId = -1;

    // arraylist index
    private final int BG_SOUND_INDEX = 0;
    /**
     * These indexes must match the order in which LoadSound adds pools: index 2 holds click3 and
     * index 3 holds click4, so PlayClickOn uses click4's pool and PlayClickFail click3's.
     */
    private final int CLICK_SOUND_INDEX = 1;
    private final int CLICKON_SOUND_INDEX = 3;
    private final int CLICKFAIL_SOUND_INDEX = 2;
    private final int NEWGAME_SOUND_INDEX = 4;
    private final int POPUP_SOUND_INDEX = 5;
    /**
     * Indexes 6 to 8 are the next-problem, correct and wrong sounds, the last three pools
     * LoadSound adds.
     */
    private final int PROBLEM_NEW_INDEX = 6;
    private final int PROBLEM_OK_INDEX = 7;
    private final int PROBLEM_FAIL_INDEX = 8;



    // 리소스별로 pool을 담아둠.
    private ArrayList<SoundPool> soundPoolArrayList;


    public static SoundPoolManager getInstance(){
        if(manager == null) manager = new SoundPoolManager();
        return manager;
    }

    /**
     * Only creates the empty list; Play calls made before LoadSound do nothing, because every
     * sound id is still -1.
     */
    public SoundPoolManager(){
        soundPoolArrayList = new ArrayList<>(6);
    }

    /* 소리 다 로드해 두기 */
    public void LoadSound(Context context){

        // Each pool allows one stream, so replaying a sound uses only its own pool and never takes
        // the slot of a different sound. If a load throws, the pools added before it stay and the
        // rest are missing. Each call appends more pools, so the fixed indexes assume a single
        // call on an empty list.
        try {

            // 음악 로딩
            SoundPool soundPool0 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // 배경 음악
            // The background pool must be added first because BG_SOUND_INDEX is 0; each add below
            // fixes the index that a Play method relies on.
            bgSoundId = soundPool0.load(context, R.raw.bg2, 0);
            soundPoolArrayList.add( soundPool0);

            SoundPool soundPool1 = new SoundPool(1, AudioManager.STREAM_MUSIC,0); // 클릭음
            keytab1SoundId = soundPool1.load(context, R.raw.keytab1,1);
            soundPoolArrayList.add( soundPool1);

            SoundPool soundPool2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // 단추 넣기
            click3SoundId = soundPool2.load(context, R.raw.click3,2);
            soundPoolArrayList.add( soundPool2);

            SoundPool soundPool3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // 단추 넣기
            click4SoundId = soundPool3.load(context, R.raw.click4,2);
            soundPoolArrayList.add( soundPool3);

            SoundPool soundPool4 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // 메인 게임 시작
            newgameSoundId = soundPool4.load(context, R.raw.newgame,2);
            soundPoolArrayList.add(soundPool4);

            SoundPool soundPool5 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // 팝업뜸sound
            click1SoundId = soundPool5.load(context, R.raw.click1, 3);
            soundPoolArrayList.add(soundPool5);

            SoundPool soundPool6 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // 다음게임 이동
            problemNewId = soundPool6.load(context, R.raw.nextproblem, 4);
            soundPoolArrayList.add(soundPool6);

            SoundPool soundPool7 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // 정답
            problemOKId = soundPool7.load(context, R.raw.oksound, 4);
            soundPoolArrayList.add(soundPool7);

            SoundPool soundPool8 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // 오답
            problemFailId = soundPool8.load(context, R.raw.failsound, 4);
            soundPoolArrayList.add(soundPool8);

        } catch (Exception e) {

        }
    }

    // 배경 음악 play
    public void PlayBG1(){

        try{
            // Reset before playing so that an unset id leaves StopBG1 nothing stale to stop; loop
            // -1 repeats the background until StopBG1 stops it.
            bgSoundRet = -1;
            if(bgSoundId>=0)
                bgSoundRet =  soundPoolArrayList.get(BG_SOUND_INDEX).play(bgSoundId, 1.0f, 1.0f, 0, -1, 1.0f);
        }
        catch (Exception e){

        }
    }

    public void StopBG1(){

        try {
            // Stops the stream id recorded by the latest PlayBG1 call.
            if (bgSoundRet >= 0)
                soundPoolArrayList.get(BG_SOUND_INDEX).stop(bgSoundRet);
        }catch (Exception e){

        }
    }

    // click sound play
    public void PlayClick(){

        try{
            // Taps play once (loop 0) at priority 1; a negative stream id left by the reset makes
            // StopClick a no-op.
            keytab1SoundRet = -1;
            if(keytab1SoundId>=0)
                keytab1SoundRet = soundPoolArrayList.get(CLICK_SOUND_INDEX).play(keytab1SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        catch (Exception e){

        }
    }

    public void StopClick(){

        try {
            if (keytab1SoundRet >= 0)
                soundPoolArrayList.get(CLICK_SOUND_INDEX).stop(keytab1SoundRet);
        }catch (Exception e){

        }
    }



    public void PlayClickOn(){

        try{
            click4SoundRet = -1;
            if(click4SoundId>=0)
                click4SoundRet = soundPoolArrayList.get(CLICKON_SOUND_INDEX).play(click4SoundId, 1.0f, 1.0f, 2, 0, 1.0f);
        }
        catch (Exception e){

        }
    }

    public void StopClickOn(){

        try {
            if (click4SoundRet >= 0)
                soundPoolArrayList.get(CLICKON_SOUND_INDEX).stop(click4SoundRet);
        }catch (Exception e){

        }
    }

    public void PlayClickFail(){

        try{
            click3SoundRet = -1;
            if(click3SoundId>=0)
                click3SoundRet = soundPoolArrayList.get(CLICKFAIL_SOUND_INDEX).play(click3SoundId, 1.0f, 1.0f, 2, 0, 1.0f);
        }
        catch (Exception e){

        }
    }

    public void StopClickFail(){

        try {
            if (click3SoundRet >= 0)
                soundPoolArrayList.get(CLICKFAIL_SOUND_INDEX).stop(click3SoundRet);
        }catch (Exception e){

        }
    }

    public void PlayNewGame(){

        try{
            newgameSoundRet = -1;
            if(newgameSoundId>=0)
                newgameSoundRet = soundPoolArrayList.get(NEWGAME_SOUND_INDEX).play(newgameSoundId, 1.0f, 1.0f, 2, 0, 1.0f);
        }
        catch (Exception e){

        }
    }

    public void StopNewGame(){

        try {
            if (newgameSoundRet >= 0)
                soundPoolArrayList.get(NEWGAME_SOUND_INDEX).stop(newgameSoundRet);
        }catch (Exception e){

        }
    }

    public void PlayShowPopUp(){

        try{
            click1SoundRet = -1;
            // Plays the click1 sound loaded into pool 5 at priority 3, once.
            if(click1SoundId>=0)
                click1SoundRet = soundPoolArrayList.get(POPUP_SOUND_INDEX).play(click1SoundId, 1.0f, 1.0f, 3, 0, 1.0f);
        }
        catch (Exception e){

        }
    }

    public void StopShowPopUp(){

        try {
            if (click1SoundRet >= 0)
                soundPoolArrayList.get(POPUP_SOUND_INDEX).stop(click1SoundRet);
        }catch (Exception e){

        }
    }

    public void ProblemNew(){

        try {
            // The problem sounds record their stream ids but have no stop method, and each plays
            // once with loop 0.
            problemNew = -1;
            if (problemNewId >= 0)
                problemNew = soundPoolArrayList.get(PROBLEM_NEW_INDEX).play(problemNewId, 1.0f, 1.0f, 4, 0, 1.0f);
        }catch (Exception e){

        }
    }

    public void ProblemOK(){

        try {
            problemOK = -1;
            if (problemOKId >= 0)
                problemOK = soundPoolArrayList.get(PROBLEM_OK_INDEX).play(problemOKId, 1.0f, 1.0f, 4, 0, 1.0f);
        }catch (Exception e){

        }
    }

    /**
     * Wrong-answer sound at index 8, the last pool LoadSound adds.
     */
    public void ProblemFAIL(){

        try {
            problemFail = -1;
            if (problemFailId >= 0)
                problemFail = soundPoolArrayList.get(PROBLEM_FAIL_INDEX).play(problemFailId, 1.0f, 1.0f, 4, 0, 1.0f);
        }catch (Exception e){

        }
    }
}
