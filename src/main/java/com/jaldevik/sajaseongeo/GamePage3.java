/*
 * Runs a four-choice quiz over the items loaded by SajaseongeoItemManager. onCreate loads the
 * data, wires the sound toggles, the ads and the four answer buttons, then starts GameMainThread.
 * That thread polls gameStatus every 100 ms and steps it from setup to GAME_INIT, where GameMake
 * fills the screen on the UI thread, and then on to GAME_RUN. A tap calls GameCheck, which
 * compares the button text with the item's correct answer, updates the counters and the O/X mark,
 * and sets a result state. The thread then clears the mark and either advances to the next item or
 * reopens the same one, and leaving always goes through BackIntent, sometimes after an
 * interstitial ad.
 */
package com.jaldevik.sajaseongeo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.jaldevik.sajaseongeo.Data.SajaseongeoItem;
import com.jaldevik.sajaseongeo.Data.SajaseongeoItemManager;
import com.jaldevik.sajaseongeo.Data.SoundPoolManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GamePage3 extends AppCompatActivity{


    private TextView textViewInput1;
    private TextView textViewInput2;
    private TextView textViewDisp2;
    private TextView textViewDisp3;
    private TextView textViewDisp4;
    private Button buttonV21;
    private Button buttonV22;
    private Button buttonV31;
    private Button buttonV32;
    private ImageView imageView1ExO;
    private ImageView imageView1ExX;
    private ArrayList<SajaseongeoItem> sajaseongeoItemArrayList;
    private Point screenSize;
    /**
     * Zero-based index of the current item in the manager's list. It only grows, after a correct
     * answer or the dialog's OK, and Disp1Update shows it one-based.
     */
    private int GameCurCount;
    /**
     * Count of wrong taps; several wrong taps on the same question each add one.
     */
    private int GameWrongCount;
    /**
     * Count of correct answers; each question adds at most one, because a correct answer moves on
     * to the next item.
     */
    private int GameAnswerCount;
    /**
     * Last playable index, set in onCreate from the list size; GameMake leaves the screen once
     * GameCurCount passes it.
     */
    private int GameEndCount;
    /**
     * Shared source of randomness for the hidden side in GameMake and for the back button's ad
     * chance.
     */
    private Random wordLeftRandom = new Random();
    /**
     * Chosen per question by GameMake: true hides the first two positions and makes m2end2word the
     * answer, false hides the last two and uses m1end2word. GameCheck reads it to pick the field
     * to compare against.
     */
    private boolean Is2WordLeftPos;

    /**
     * Shared between the UI thread and GameMainThread, so it is volatile. Only GameCheck moves
     * GAME_RUN to a result state, and only the thread moves a result state back.
     */
    private volatile int gameStatus = GAME_HELP_SHOW;
    private int startImageStatus =  STARTIMAGE_INIT;
    /**
     * Item currently on screen, set by GameMake; GameCheck ignores taps while it is still null.
     */
    private SajaseongeoItem sajaseongeoItem;
    /**
     * Main flow: the thread steps through HELP_SHOW, INIT, STARTIMAGE_RUN and RUN; a tap moves RUN
     * to RUN_WAIT, then to ANSWER_RESULT or WRONG_RESULT.
     */
    private static final int GAME_HELP_SHOW = 0;
    private static final int GAME_INIT = 1;
    private static final int GAME_STARTIMAGE_RUN = 2;
    private static final int GAME_RUN = 3;
    private static final int GAME_RUN_WAIT = 4;
    private static final int GAME_RUN_ANSWER_RESULT = 5;
    private static final int GAME_RUN_WRONG_RESULT = 6;
    private static final int GAME_END = 7;

    private static final int STARTIMAGE_INIT = 0;
    private static final int STARTIMAGE_START = 1;
    private static final int STARTIMAGE_CENTER_WAIT = 2;
    private static final int STARTIMAGE_CENTER_START = 3;
    private static final int STARTIMAGE_END = 4;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {       // 주스레드에서 호출
            // 토스트 보여주기
            Toast.makeText(getApplicationContext(), msg.arg1 + "건이 조회되었습니다.", Toast.LENGTH_SHORT).show();
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamepage3);
        //게임시 디바이스가 꺼지지 않게하기 위함
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        screenSize = getScreenSize(this);
        Log.d("Game", "screenSize:" + screenSize.x + ","+screenSize.y);
        //screenSize.x =  Device Actual width , screenSize.y =  Device Actual height
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "font/H2GTRE.TTF");

        textViewInput1 = findViewById(R.id.textViewInput1);
        textViewInput2 = findViewById(R.id.textViewInput2);
        textViewDisp2 = findViewById(R.id.textViewDisp2);
        textViewDisp2.setTypeface(typeFace);
        textViewDisp3 = findViewById(R.id.textViewDisp3);
        textViewDisp3.setTypeface(typeFace);
        textViewDisp4 = findViewById(R.id.textViewDisp4);
        textViewDisp4.setTypeface(typeFace);
        buttonV21 = findViewById(R.id.buttonV21);
        buttonV22 = findViewById(R.id.buttonV22);
        buttonV31 = findViewById(R.id.buttonV31);
        buttonV32 = findViewById(R.id.buttonV32);
        // System click sounds are turned off, so the only click heard is the SoundPoolManager one,
        // played when effect sound is on.
        buttonV21.setSoundEffectsEnabled(false);
        buttonV22.setSoundEffectsEnabled(false);
        buttonV31.setSoundEffectsEnabled(false);
        buttonV32.setSoundEffectsEnabled(false);
        imageView1ExO = findViewById(R.id.imageView1ExO);
        imageView1ExX = findViewById(R.id.imageView1ExX);

        textViewInput1.setTypeface(typeFace);
        textViewInput2.setTypeface(typeFace);
        buttonV21.setTypeface(typeFace);
        buttonV22.setTypeface(typeFace);
        buttonV31.setTypeface(typeFace);
        buttonV32.setTypeface(typeFace);

        //광고 SDK 초기화
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //전면광고 인스턴스 생성
        mInterstitialAd = new InterstitialAd(this);

        //광고 블럭 ID입력
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // 광고를 요청하는 코드, 일반적으로 onCreate()메소드에서 광고를 로드한다.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Optionally set listener
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial is how leaving continues after the ad, both from the
                // back button and from the cancel listener.
                BackIntent();
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Optionally: listener for ad events
        // 광고 요청 이벤트 리스너
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdLeftApplication() {
            }
        });
        ((ImageButton) findViewById(R.id.imageButtonBG)).setSoundEffectsEnabled(false);
        ((ImageButton) findViewById(R.id.imageButtonBG)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored background-sound setting, then UpdateSoundState swaps the icon
                // and starts or stops the music to match.
                EnvSingleton.getInstance().setBGSoundChange(getApplicationContext());
                UpdateSoundState();
            }
        });
        ((ImageButton) findViewById(R.id.imageButtonEffect)).setSoundEffectsEnabled(false);
        ((ImageButton) findViewById(R.id.imageButtonEffect)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the effect-sound setting; the click and quiz sounds check isEffectSoundOn
                // each time they play, so the change applies at once.
                EnvSingleton.getInstance().setEffectSoundChange(getApplicationContext());
                UpdateSoundState();
            }
        });
        ((ImageButton) findViewById(R.id.buttonBack)).setSoundEffectsEnabled(false);
        ((ImageButton) findViewById(R.id.buttonBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnvSingleton.getInstance().isEffectSoundOn) {
                    SoundPoolManager.getInstance().PlayClick();
                }
                //30% 확률로 전면광고 표시
                int wordLeftAd = wordLeftRandom.nextInt(100);
                if (wordLeftAd < 30) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }else {
                        BackIntent();
                    }
                } else {
                    BackIntent();
                }
            }
        });
        buttonV21.setSoundEffectsEnabled(false);
        buttonV21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnvSingleton.getInstance().isEffectSoundOn) {
                    SoundPoolManager.getInstance().PlayClick();
                }
                // All four buttons go through GameCheck, which judges the answer by the button's
                // text, since GameMake shuffles which button holds it.
                GameCheck(buttonV21, true);
            }
        });
        buttonV22.setSoundEffectsEnabled(false);
        buttonV22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnvSingleton.getInstance().isEffectSoundOn) {
                    SoundPoolManager.getInstance().PlayClick();
                }
                GameCheck(buttonV22, false);
            }
        });
        buttonV31.setSoundEffectsEnabled(false);
        buttonV31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnvSingleton.getInstance().isEffectSoundOn) {
                    SoundPoolManager.getInstance().PlayClick();
                }
                GameCheck(buttonV31, true);
            }
        });
        buttonV32.setSoundEffectsEnabled(false);
        buttonV32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnvSingleton.getInstance().isEffectSoundOn) {
                    SoundPoolManager.getInstance().PlayClick();
                }
                GameCheck(buttonV32, false);
            }
        });

        UpdateSoundState();
        // If loading fails, the screen is left before any game state or thread is set up.
        if (SajaseongeoItemManager.getInstance().GameDataLoad(this, true,true) == false) {
            BackIntent();
            return;
        }else{
            // The last playable index is size - 1, so a list of 5 items gives indices 0 to 4. The
            // screen is left, without starting the game, when the load fails or there is at most
            // one item.
            GameEndCount = SajaseongeoItemManager.getInstance().sajaseongeoItemArrayList.size() - 1;
            if(GameEndCount <= 0 ) {
                BackIntent();
                return;
            }
            GameCurCount = 0;
            sajaseongeoItem = null;
        }

        // Counters, marks and texts are reset before the thread starts, so it begins at
        // GAME_HELP_SHOW on a blank screen.
        FirstInitData();

        // A daemon thread does not keep the process alive on its own. It ends once the activity
        // is destroyed.
        GameMainThread mth = new GameMainThread();
        mth.setDaemon(true);
        mth.start();
    }

    private void FirstInitData(){
        GameAnswerCount = 0;
        GameWrongCount = 0;
        gameStatus = GAME_HELP_SHOW;
        startImageStatus =  STARTIMAGE_INIT;

        Disp1Update();
        textViewInput1.setText("");
        textViewInput2.setText("");
        imageView1ExO.setVisibility(View.INVISIBLE);
        imageView1ExX.setVisibility(View.INVISIBLE);
    }

    //Display 1 Data가 변하면 호출됨.
    private void Disp1Update() {
        // runOnUiThread runs the update at once when called on the UI thread, as from GameCheck,
        // and posts it when called from GameMainThread after an item advances.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The shown number is one-based: GameCurCount 0 displays as 1.
                    textViewDisp2.setText(String.valueOf(GameCurCount+1));
                    textViewDisp3.setText(String.valueOf(GameAnswerCount));
                    textViewDisp4.setText(String.valueOf(GameWrongCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Blocks the calling thread for about 10 seconds as ten 1-second sleeps; an interrupt only
     * cuts the current sleep short, and the loop goes on.
     */
    private void countdown() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts an empty runnable to the UI thread, blocks for about 10 seconds through countdown,
     * then returns the fixed value 10.
     */
    int dataSelection() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        //10초간 대기상태로 있다가 종료
        countdown();
        return 10;
    }

    /**
     * Starts MainActivity and finishes this activity, so the quiz screen is not kept beneath it.
     */
    private void BackIntent() {
        Intent Page0 = new Intent(getApplicationContext(), MainActivity.class); //액티비티 변경
        startActivity(Page0);
        finish();
    }

    /**
     * Syncs both icons with the EnvSingleton flags and starts or stops the background music. It is
     * called once from onCreate and again after each toggle.
     */
    private void UpdateSoundState() {
        if (EnvSingleton.getInstance().isBgSoundOn == true) {
            ((ImageButton) findViewById(R.id.imageButtonBG)).setImageResource(R.drawable.bgsound_on);
            SoundPoolManager.getInstance().PlayBG1();
        } else {
            ((ImageButton) findViewById(R.id.imageButtonBG)).setImageResource(R.drawable.bgsound_off);
            SoundPoolManager.getInstance().StopBG1();
        }
        if (EnvSingleton.getInstance().isEffectSoundOn == true) {
            ((ImageButton) findViewById(R.id.imageButtonEffect)).setImageResource(R.drawable.effectsound_on);
        } else {
            ((ImageButton) findViewById(R.id.imageButtonEffect)).setImageResource(R.drawable.effectsound_off);
        }
    }


    /**
     * Runs on the UI thread because it touches views. A GameCurCount outside 0 to GameEndCount,
     * as after the last question, ends the game and starts MainActivity.
     */
    private void GameMake() {
        // Example: with 5 items GameEndCount is 4; a correct answer on index 4 raises GameCurCount
        // to 5, and the next GAME_INIT ends here.
        if(GameCurCount <0 || GameCurCount > GameEndCount) {
            BackIntent();
            return;
        }
        try {
            //난수에 맞게 O가 앞인지 뒤의 위치인지 설정
            if(wordLeftRandom.nextInt(10) < 5)
                Is2WordLeftPos = true;
            else
                Is2WordLeftPos = false;
            // The item is read by index from the manager's list loaded in onCreate.
            sajaseongeoItem = SajaseongeoItemManager.getInstance().sajaseongeoItemArrayList.get(GameCurCount);

            // True hides the first two positions: the shown text is O O plus the third and fourth
            // parts, the correct choice is m2end2word, and the three m2firstwrong values are
            // decoys.
            if(Is2WordLeftPos) {
                textViewInput1.setText("O O " + sajaseongeoItem.itemone3 + " " + sajaseongeoItem.itemone4);

                List<String> mylist = Arrays.asList(sajaseongeoItem.m2end2word, sajaseongeoItem.m2firstwrong1, sajaseongeoItem.m2firstwrong2, sajaseongeoItem.m2firstwrong3 );
                // Arrays.asList is fixed-size but allows set, so shuffle can reorder it in place;
                // the correct answer lands on a random button.
                Collections.shuffle(mylist);
                String[] resarray = mylist.toArray(new String[mylist.size()]);
                buttonV21.setText(resarray[0]);
                buttonV22.setText(resarray[1]);
                buttonV31.setText(resarray[2]);
                buttonV32.setText(resarray[3]);
            } else {
                // False shows the first two parts followed by O O, with m1end2word as the correct
                // choice among three m1firstwrong decoys.
                textViewInput1.setText(sajaseongeoItem.itemone1 + " " + sajaseongeoItem.itemone2 + "  O O");

                List<String> mylist = Arrays.asList(sajaseongeoItem.m1end2word, sajaseongeoItem.m1firstwrong1, sajaseongeoItem.m1firstwrong2, sajaseongeoItem.m1firstwrong3 );
                Collections.shuffle(mylist);
                String[] resarray = mylist.toArray(new String[mylist.size()]);
                buttonV21.setText(resarray[0]);
                buttonV22.setText(resarray[1]);
                buttonV31.setText(resarray[2]);
                buttonV32.setText(resarray[3]);
            }
            textViewInput2.setText(sajaseongeoItem.itemmeaning);
            // The new-question sound plays only when effect sound is on, as with the other effect
            // sounds here.
            if (EnvSingleton.getInstance().isEffectSoundOn == true) {
                SoundPoolManager.getInstance().ProblemNew();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to the UI thread because GameMainThread calls it between its two 500 ms sleeps.
     */
    private void AnswerImageInvisible() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView1ExO.setVisibility(View.INVISIBLE);
                imageView1ExX.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Runs on the UI thread from a button tap. Switching to GAME_RUN_WAIT first makes any tap
     * during the result delay return at once. Example: with Is2WordLeftPos true, a tap whose text
     * equals m2end2word gives res 0, an O mark, one more correct answer and
     * GAME_RUN_ANSWER_RESULT; any other text gives an X, one more wrong answer and
     * GAME_RUN_WRONG_RESULT.
     */
    private void GameCheck(Button button, boolean bLeftButton) {
        try{
            if(gameStatus != GAME_RUN){
                return;
            }
            gameStatus = GAME_RUN_WAIT;
            String strButtonValue = button.getText().toString();
            Log.d("SQLite", "버튼 값 : "+strButtonValue );
            if(strButtonValue.length() >0) {
                int res = 0;
                if (sajaseongeoItem != null) {
                    if( Is2WordLeftPos ) {
                        if (strButtonValue.equals(sajaseongeoItem.m2end2word)) {
                            res = 0;
                        } else {
                            res = 1;
                        }
                    }else{
                        if (strButtonValue.equals(sajaseongeoItem.m1end2word)) {
                            res = 0;
                        } else {
                            res = 1;
                        }
                    }

                    // Both marks are hidden before one is shown, so a mark from an earlier tap
                    // never stays beside the new one.
                    imageView1ExO.setVisibility(View.INVISIBLE);
                    imageView1ExX.setVisibility(View.INVISIBLE);
                    if (res == 0) {
                        if (EnvSingleton.getInstance().isEffectSoundOn == true) {
                            SoundPoolManager.getInstance().ProblemOK();
                        }
                        GameAnswerCount++;
                        imageView1ExO.setVisibility(View.VISIBLE);
                    } else {
                        if (EnvSingleton.getInstance().isEffectSoundOn == true) {
                            SoundPoolManager.getInstance().ProblemFAIL();
                        }
                        GameWrongCount++;
                        // The wrong count is shown at once; the correct count is shown only when
                        // the thread calls Disp1Update after advancing, about 1 s later.
                        Disp1Update();
                        imageView1ExX.setVisibility(View.VISIBLE);
                    }
                    if (res == 0) {
                        gameStatus = GAME_RUN_ANSWER_RESULT;
                    } else {
                        gameStatus = GAME_RUN_WRONG_RESULT;
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
            // After an exception, the question opens for taps again instead of staying in
            // GAME_RUN_WAIT.
            gameStatus = GAME_RUN;
        }
    }

    // Game Main Thread
    class GameMainThread extends Thread {
        public void run() {
            // flg silences repeat logging: the first of RUN, RUN_WAIT or a result state to log
            // sets it, and after that no state logs again, STARTIMAGE_RUN included.
            int flg = 0;
            while(!isDestroyed()){
                switch(gameStatus){
                    case GAME_HELP_SHOW:
                        // No help screen is shown; this state passes straight to GAME_INIT on the
                        // next tick.
                        gameStatus = GAME_INIT;
                        break;
                    case GAME_INIT:
                        Log.d("Game", "GAME_INIT 상태값 들어옴");
                        // GameMake touches views, so it is posted to the UI thread; the state
                        // moves on without waiting for it to run.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GameMake();
                            }
                        });
                        gameStatus = GAME_STARTIMAGE_RUN;
                        break;
                    case GAME_STARTIMAGE_RUN:
                        if(flg == 0) {
                            Log.d("Game", "GAME_STARTIMAGE_RUN 상태값 들어옴");
                        }
                        // No start animation runs; this state passes to GAME_RUN after one 100 ms
                        // tick.
                        gameStatus = GAME_RUN;
                        break;
                    case GAME_RUN:
                        if(flg == 0) {
                            flg = 1;
                            Log.d("Game", "GAME_RUN 상태값 들어옴");
                        }
                        break;
                    case GAME_RUN_WAIT:
                        if(flg == 0) {
                            flg = 1;
                            Log.d("Game", "GAME_RUN_WAIT 상태값 들어옴");
                        }
                        break;
                    case GAME_RUN_ANSWER_RESULT:
                        if(flg == 0) {
                            flg = 1;
                            Log.d("Game", "GAME_RUN_ANSWER_RESULT 상태값 들어옴");
                        }
                        // The mark shows for 0.5 s, then there is a 0.5 s gap before the next
                        // question, about 1 s in total. After the last item GameMake ends the
                        // game.
                        Sleep(500);
                        AnswerImageInvisible();
                        Sleep(500);
                        GameCurCount++;
                        Disp1Update();
                        startImageStatus = STARTIMAGE_INIT;
                        gameStatus = GAME_INIT;
                        break;
                    case GAME_RUN_WRONG_RESULT:
                        if(flg == 0) {
                            flg = 1;
                            Log.d("Game", "GAME_RUN_WRONG_RESULT 상태값 들어옴");
                        }
                        Sleep(500);
                        AnswerImageInvisible();
                        Sleep(500);
                        // A wrong answer keeps GameCurCount and skips GameMake, so the same
                        // question and button order stay for another try after the 1 s delay.
                        gameStatus = GAME_RUN;
                        break;
                    case GAME_END:
                        if(flg == 0) {
                            flg = 1;
                            Log.d("Game", "GAME_END 상태값 들어옴");
                        }
                        break;
                }
                // Each pass sleeps 100 ms, so a tap's new state is picked up within that time plus
                // any sleep still in progress.
                Sleep(100);      //0.1초단위로 로직처리
            }
        }
    }

    //전역에서 사용하기위해서 함수화
    public Point getScreenSize(Activity activity) {
        // Fills a new Point from the default display's getSize, in pixels.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Interrupts are printed and ignored, so a sleep may end early and the caller carries on.
     */
    private void Sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**** Dialog관련된건 모두 여기에 정의해 놓는다. ******/

    private DialogInfo dialogInfo;

    /**
     * The restart choice only dismisses the dialog and leaves the game state as it is.
     */
    private View.OnClickListener infoResult_ReStartListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (EnvSingleton.getInstance().isEffectSoundOn) {
                SoundPoolManager.getInstance().PlayClick();
            }
            dialogInfo.dismiss();
        }
    };

    private View.OnClickListener infoResult_OKListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (EnvSingleton.getInstance().isEffectSoundOn) {
                SoundPoolManager.getInstance().PlayClick();
            }

            // Advances the same way a correct answer does in the thread: next index, then
            // GAME_INIT so the thread builds the next question.
            GameCurCount++;
            startImageStatus = STARTIMAGE_INIT;
            gameStatus = GAME_INIT;
            dialogInfo.dismiss();
        }
    };

    private View.OnClickListener infoResult_CancelListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (EnvSingleton.getInstance().isEffectSoundOn) {
                SoundPoolManager.getInstance().PlayClick();
            }

            dialogInfo.dismiss();
            // Leaves this screen either through the interstitial's onAdClosed or directly when no
            // ad has loaded.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else {
                BackIntent();   //전면광고가 지연되는경우에는 여기서 화면이동을 수행한다.
            }
        }
    };
}
