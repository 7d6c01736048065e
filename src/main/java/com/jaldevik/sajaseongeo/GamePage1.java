/*
 * Runs a two-choice quiz over the item list that SajaseongeoItemManager loads. Each round takes
 * one item and randomly shows either its four characters or its meaning. The two buttons offer the
 * matching answer and a wrong one, in random order. A background loop thread drives the quiz
 * through gameStatus: it asks the UI thread to build a question, waits for GameCheck to score a
 * tap, then pauses about a second. After a right answer it moves to the next item, and after a
 * wrong one it reopens the same question. Leaving by the back button or the cancel listener may
 * show an interstitial ad first, and MainActivity opens once that ad closes.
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
import java.util.Random;

/**
 * Holds all quiz state. Its fields are written both by UI-thread click handlers and by the
 * GameMainThread loop, which reads gameStatus to decide its next step.
 */
public class GamePage1 extends AppCompatActivity {

    private TextView textViewDisp2;
    private TextView textViewDisp3;
    private TextView textViewDisp4;

    private ImageView imageView1ExO;
    private ImageView imageView1ExX;

    /**
     * Shows the prompt: either the item's four characters separated by spaces or its meaning,
     * chosen for each question in GameMake.
     */
    private TextView textViewInput1;
    /**
     * Each answer button's tag holds the same string as its text, and GameCheck compares the tag,
     * not the displayed text.
     */
    private Button  buttonV21;
    private Button  buttonV22;

    private DialogInfo dialogInfo;

    private Point screenSize;

    /**
     * The one source of randomness, used for the back-button ad chance, the prompt direction and
     * the left/right placement of the answers.
     */
    private Random wordLeftRandom = new Random();

    /**
     * True when the prompt shows the characters and the answers are meanings, false for the
     * reverse. GameCheck reads it to decide which string counts as correct, so it must match the
     * question currently shown.
     */
    private boolean isGameProblemItemOne;

    /**
     * Right and wrong answer totals, shown by Disp1Update and reset in FirstInitData.
     */
    private int     GameAnswerCount;
    private int     GameWrongCount;
    /**
     * Index of the current item in the manager's list, and the last valid index (list size minus
     * one). For five items the quiz runs over indices 0 to 4.
     */
    private int     GameCurCount;
    private int     GameEndCount;

    private SajaseongeoItem  sajaseongeoItem;
    private ArrayList<SajaseongeoItem> sajaseongeoItemArrayList;

    /**
     * States of the loop in GameMainThread.
     */
    private static final int GAME_HELP_SHOW           = 0x00;
    private static final int GAME_INIT                = 0x01;
    private static final int GAME_STARTIMAGE_RUN      = 0x02;
    private static final int GAME_RUN                 = 0x03;
    private static final int GAME_RUN_WAIT            = 0x04;
    private static final int GAME_RUN_ANSWER_RESULT   = 0x05;
    private static final int GAME_RUN_WRONG_RESULT    = 0x06;
    private static final int GAME_END                 = 0x07;

    /**
     * Volatile because GameCheck and the dialog listeners write it on the UI thread while the loop
     * thread polls it. A plain field would let the loop keep seeing a stale value.
     */
    private volatile int gameStatus = GAME_HELP_SHOW;

    private static final int STARTIMAGE_INIT        = 0x00;
    private static final int STARTIMAGE_START       = 0x01;
    private static final int STARTIMAGE_CENTER_WAIT = 0x02;
    private static final int STARTIMAGE_CENTER_START= 0x03;
    private static final int STARTIMAGE_END         = 0x04;

    /**
     * Reset to STARTIMAGE_INIT before each new question.
     */
    private int startImageStatus = STARTIMAGE_INIT;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Shows a short toast, built from msg.arg1 followed by a fixed text, for each message that
     * reaches this handler on the main thread.
     */
    Handler handler = new Handler( new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Toast.makeText( getApplicationContext(), msg.arg1 +"건이 조회되었습니다.", Toast.LENGTH_SHORT).show();
            return true;
        }
    } );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamepage1);

        // Keeps the display awake while this window is visible, since the quiz can sit waiting for
        // a tap.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        screenSize =  getScreenSize( this );
        Log.d("Game", "screenSize:" + screenSize.x + "," + screenSize.y );

        // The asset font is applied below to the prompt, the three counters and both answer
        // buttons.
        Typeface typeFace  = Typeface.createFromAsset(getAssets(), "font/H2GTRE.TTF");

        textViewInput1   = findViewById(R.id.textViewInput1);
        textViewDisp2    = findViewById(R.id.textViewDisp2);
        textViewDisp2.setTypeface( typeFace );

        textViewDisp3   = findViewById(R.id.textViewDisp3);
        textViewDisp3.setTypeface( typeFace );

        textViewDisp4   = findViewById(R.id.textViewDisp4);
        textViewDisp4.setTypeface( typeFace );

        buttonV21       = findViewById(R.id.buttonV21);
        buttonV22       = findViewById(R.id.buttonV22);

        // System click sounds are turned off, so the only click heard is the SoundPoolManager one,
        // played when the effect setting is on.
        buttonV21.setSoundEffectsEnabled(false);
        buttonV22.setSoundEffectsEnabled(false);

        imageView1ExO   = findViewById(R.id.imageView1ExO);
        imageView1ExX   = findViewById(R.id.imageView1ExX);

        textViewInput1.setTypeface(typeFace);
        buttonV21.setTypeface(typeFace);
        buttonV22.setTypeface(typeFace);

        //애드몹 초기화.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The interstitial is requested once here. The back button and the cancel listener show it
        // only if it has finished loading.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener( new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            // The return to MainActivity is deferred until the ad closes, so showing the ad takes
            // the place of a direct BackIntent call.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                BackIntent();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        //광고 배너 로드.
        mAdView.loadAd(adRequest);
        // The banner loads on its own, and its listener only forwards each event to the default
        // handling.
        mAdView.setAdListener( new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        ImageButton buttonB1 = findViewById( R.id.imageButtonBG );
        buttonB1.setSoundEffectsEnabled(false);
        buttonB1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the stored background-sound setting, then refreshes the icon and starts
                // or stops the music to match.
                EnvSingleton.getInstance().setBGSoundChange(getApplicationContext() );
                UpdateSoundState();
            }
        } );

        ImageButton buttonB2 = findViewById( R.id.imageButtonEffect );
        buttonB2.setSoundEffectsEnabled(false);
        buttonB2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnvSingleton.getInstance().setEffectSoundChange( getApplicationContext() );
                UpdateSoundState();
            }
        } );

        ImageButton buttonBack = findViewById( R.id.buttonBack );
        buttonBack.setSoundEffectsEnabled(false);
        buttonBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( EnvSingleton.getInstance().isEffectSoundOn )
                {
                    SoundPoolManager.getInstance().PlayClick();
                }

                // nextInt(100) returns 0 to 99, so the values 0 to 29 give a 30 in 100 chance of
                // trying the ad. For example, 17 tries the ad and 64 goes straight back.
                int wordRandom_Key = wordLeftRandom.nextInt( 100 );
                if( wordRandom_Key < 30)
                {
                    //백버튼 누를때마다. %확률로 전면 광고 오픈.
                    if (mInterstitialAd.isLoaded()) {
                        //광고 표시.
                        mInterstitialAd.show();
                    }
                     else {
                        // If the ad has not loaded yet, the player still leaves at once instead of
                        // being held on this screen.
                        BackIntent();
                    }
                }
                else
                {
                    BackIntent();
                }
            }
        } );

        buttonV21.setSoundEffectsEnabled(false);
        buttonV21.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( EnvSingleton.getInstance().isEffectSoundOn )
                {
                    SoundPoolManager.getInstance().PlayClick();
                }
                // GameCheck decides correctness from the pressed button's tag alone.
                GameCheck( buttonV21 , true);
            }
        } );

        buttonV22.setSoundEffectsEnabled(false);
        buttonV22.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( EnvSingleton.getInstance().isEffectSoundOn )
                {
                    SoundPoolManager.getInstance().PlayClick();
                }
                GameCheck( buttonV22, false );
            }
        } );

        //사운드 상태 업데이트.
        UpdateSoundState();
        //데이터 초기화.
        if( !SajaseongeoItemManager.getInstance().GameDataLoad( this, true, false ) ){

            // Loading failed, so the screen leaves before any counters or the loop thread are set
            // up.
            BackIntent();
            return;
        }
        else{

            // Last valid index into the list. GameMake ends the quiz once GameCurCount passes it.
            GameEndCount = SajaseongeoItemManager.getInstance().sajaseongeoItemArrayList.size() - 1;
            // With one item or none, GameEndCount is 0 or less and the screen goes back to
            // MainActivity without starting the game.
            if( GameEndCount <= 0 ) {
                BackIntent();
                return;
            }
            // Starts at the first item. sajaseongeoItem stays null until GameMake fills it, and
            // GameCheck refuses to score while it is null.
            GameCurCount = 0;
            sajaseongeoItem = null;
        }

        // Must run before the loop starts, so the loop's first pass finds gameStatus at
        // GAME_HELP_SHOW.
        FirstInitData();

        //메인 쓰레드 시작.
        GameMainThread gameMain = new GameMainThread();
        // As a daemon, the loop does not keep the process alive. It ends once the activity is
        // destroyed.
        gameMain.setDaemon( true );
        // Starting the loop is the last step of onCreate, after both early returns, so it only
        // runs when there is a quiz to play.
        gameMain.start();
    }

    //첫 데이터 설정.
    private void FirstInitData( ){

        // GameCurCount is not reset here; onCreate sets it before calling this method.
        GameAnswerCount = 0;
        GameWrongCount  = 0;

        gameStatus      = GAME_HELP_SHOW;
        startImageStatus = STARTIMAGE_INIT;

        Disp1Update();

        textViewInput1.setText("");

        imageView1ExO.setVisibility( View.INVISIBLE );
        imageView1ExX.setVisibility( View.INVISIBLE );

        // GameMake overwrites this for every question, so the value here only covers the moment
        // before the first one.
        isGameProblemItemOne = true;
    }

    /**
     * Posts the counter refresh to the UI thread, so the loop thread may call it too. The question
     * number shown is GameCurCount plus one, so index 0 shows 1.
     */
    private void Disp1Update()
    {
        runOnUiThread( new Runnable() {
            @Override
            public void run() {

                // An exception inside the posted refresh is printed and swallowed, so a failed
                // refresh does not crash the UI thread.
                try
                {
                    textViewDisp2.setText( String.valueOf( GameCurCount + 1 )  );
                    textViewDisp3.setText( String.valueOf( GameAnswerCount )  );
                    textViewDisp4.setText( String.valueOf( GameWrongCount )  );
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        } );
    }

    /**
     * Blocks the calling thread for about ten seconds in ten one-second sleeps. An interrupt only
     * cuts the current second short, and the remaining iterations still run.
     */
    private void countdown()
    {
        for (int i = 0; i < 10; i++ ) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts an empty task to the UI thread, then blocks about ten seconds in countdown before
     * returning the constant 10. Called on the UI thread, it would freeze the screen for that
     * time.
     */
    int dataSelection()
    {
        runOnUiThread( new Runnable() {
            @Override
            public void run() {

            }
        } );
        countdown();
        return 10;
    }

    /**
     * Starts MainActivity and finishes this one. Once the activity is destroyed, isDestroyed lets
     * the loop thread exit.
     */
    private void BackIntent()
    {
        Intent intent = new Intent( getApplicationContext(), MainActivity.class );
        startActivity( intent );
        finish();
    }

    /**
     * Sets both icons from EnvSingleton and starts or stops the background track. It runs at
     * startup and after each toggle, so the music always follows the stored setting.
     */
    private void UpdateSoundState()
    {
        if( EnvSingleton.getInstance().isBgSoundOn )
        {
            ((ImageButton) findViewById( R.id.imageButtonBG )).setImageResource( R.drawable.bgsound_on );
            SoundPoolManager.getInstance().PlayBG1();
        }
        else
        {
            ((ImageButton) findViewById( R.id.imageButtonBG )).setImageResource( R.drawable.bgsound_off );
            SoundPoolManager.getInstance().StopBG1();
        }

        if( EnvSingleton.getInstance().isEffectSoundOn )
        {
            ((ImageButton) findViewById( R.id.imageButtonEffect )).setImageResource( R.drawable.effectsound_on );
        }
        else
        {
            ((ImageButton) findViewById( R.id.imageButtonEffect )).setImageResource( R.drawable.effectsound_off );
        }
    }

    /**
     * Runs on the UI thread, posted by the loop in GAME_INIT, because it writes to views.
     */
    private void GameMake()
    {
        // This guards the get() below against an index past the list: after the last question
        // the game ends and MainActivity opens.
        if( (GameCurCount < 0) || (GameCurCount > GameEndCount) )
        {
            BackIntent();
            return;
        }

        try
        {
            // Only indices 0 to GameEndCount reach this line. With 5 items, after the fifth right
            // answer GameCurCount is 5, the check above fails and MainActivity opens.
            sajaseongeoItem = SajaseongeoItemManager.getInstance().sajaseongeoItemArrayList.get( GameCurCount );
            String str1;
            String str2;

            int iRand=0;
            // nextInt(10) gives 0 to 9: 0 to 4 show the characters and 5 to 9 show the meaning, an
            // even split.
            iRand = wordLeftRandom.nextInt( 10 );
            if( iRand < 5)
            {
                isGameProblemItemOne = true;
                //input1에 설정.
                textViewInput1.setText( sajaseongeoItem.itemone1 + " " + sajaseongeoItem.itemone2 + " " + sajaseongeoItem.itemone3 + " "  + sajaseongeoItem.itemone4 );
                //답1.
                str1 = sajaseongeoItem.itemmeaning;
                //답2.
                str2 = sajaseongeoItem.itemWrongmeaning;
            }
            else
            {
                isGameProblemItemOne = false;
                //input1에 설정.
                textViewInput1.setText( sajaseongeoItem.itemmeaning );
                //답1
                str1 = sajaseongeoItem.itemone1 + sajaseongeoItem.itemone2 + sajaseongeoItem.itemone3 + sajaseongeoItem.itemone4;
                //답2
                str2 = sajaseongeoItem.itemWrongone1 + sajaseongeoItem.itemWrongone2 + sajaseongeoItem.itemWrongone3 + sajaseongeoItem.itemWrongone4;
            }

            // Clears any O or X mark left from the last answer before the new options appear.
            AnswerImageInvisible();

            //정답과 오답을 무작위로 좌우 버튼에 배치.
            iRand = wordLeftRandom.nextInt( 10 );
            // A second, independent draw decides which side gets the correct answer, so the left
            // button is correct about half the time.
            if( iRand < 5)
            {
                buttonV21.setText( str1 );
                // The tag is what GameCheck reads, so text and tag are always set together.
                buttonV21.setTag( str1  );
                buttonV22.setText( str2 );
                buttonV22.setTag( str2  );
            }
            else
            {
                buttonV21.setText( str2 );
                buttonV21.setTag( str2  );
                buttonV22.setText( str1 );
                buttonV22.setTag( str1  );
            }

            //효과음.
            if( EnvSingleton.getInstance().isEffectSoundOn )
            {
                SoundPoolManager.getInstance().ProblemNew( );
            }
        }
        catch( Exception ex)
        {
            // A failure while building the question is printed and ignored, and the buttons keep
            // their previous texts.
            ex.printStackTrace();
        }

    }

    /**
     * Posts the hide to the UI thread so the loop thread can call it between its sleeps.
     */
    private void AnswerImageInvisible()
    {
        runOnUiThread( new Runnable() {
            @Override
            public void run() {

                imageView1ExO.setVisibility( View.INVISIBLE );
                imageView1ExX.setVisibility(View.INVISIBLE);
            }
        } );
    }

    /**
     * Scores one tap and hands the result to the loop by setting gameStatus.
     */
    private void GameCheck( Button button, boolean isButtonLeft )
    {
        try
        {
            // Taps are scored only in GAME_RUN, so taps during the result pause or before the
            // question is ready are ignored.
            if( gameStatus != GAME_RUN )
            {
                return;
            }

            // Leaving GAME_RUN first means a quick second tap hits the guard above and is not
            // counted twice.
            gameStatus = GAME_RUN_WAIT;

            String btntag = button.getTag().toString();

            Log.d("SQLite", "버튼 값 : " + btntag );

            // A tap with an empty tag, or one made before any item is loaded, is not scored.
            if( (btntag.length() < 1) || (sajaseongeoItem == null) )
            {
                return;
            }

            boolean isWrongAnswer = true;
            // The correct string depends on the direction chosen in GameMake: the meaning when the
            // characters were shown, otherwise the four characters joined without spaces.
            if( isGameProblemItemOne )
            {
                //답이 1일때 처리.
                if( btntag.equals( sajaseongeoItem.itemmeaning )  )
                {
                    isWrongAnswer = false;
                }
                else
                {
                    isWrongAnswer = true;
                }
            }
            else
            {
                //답이 2일때 처리.
                if( btntag.equals( sajaseongeoItem.itemone1 + sajaseongeoItem.itemone2 + sajaseongeoItem.itemone3 + sajaseongeoItem.itemone4 ) )
                {
                    isWrongAnswer = false;
                }
                else
                {
                    isWrongAnswer = true;
                }
            }

            // Both marks are hidden first, so only the mark for this tap shows.
            imageView1ExO.setVisibility( View.INVISIBLE );
            imageView1ExX.setVisibility( View.INVISIBLE );

            if( isWrongAnswer == false )
            {
                //OX 효과음.
                if( EnvSingleton.getInstance().isEffectSoundOn )
                {
                    SoundPoolManager.getInstance().ProblemOK();
                }

                // The right-answer counter on screen is refreshed later by the loop, after it also
                // advances GameCurCount.
                GameAnswerCount++;
                imageView1ExO.setVisibility( View.VISIBLE );
            }
            else
            {
                //OX 효과음.
                if( EnvSingleton.getInstance().isEffectSoundOn )
                {
                    SoundPoolManager.getInstance().ProblemFAIL();
                }

                GameWrongCount++;
                // A wrong answer refreshes the counters at once, because the loop keeps the same
                // question and does not refresh them for it.
                Disp1Update();
                imageView1ExX.setVisibility( View.VISIBLE );
            }

            // Setting the result state last hands control to the loop, which plays out the pause
            // and picks the next state.
            if( isWrongAnswer == false )
            {
                gameStatus = GAME_RUN_ANSWER_RESULT;
            }
            else
            {
                gameStatus = GAME_RUN_WRONG_RESULT;
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Only plays the click and closes the dialog; the game state is left as it is.
     */
    private View.OnClickListener infoResult_ReStartListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if( EnvSingleton.getInstance().isEffectSoundOn )
            {
                SoundPoolManager.getInstance().PlayClick();
            }

            dialogInfo.dismiss();
        }
    };

    /**
     * Advances to the next item and sets GAME_INIT, so the loop builds that question on its next
     * pass.
     */
    private View.OnClickListener infoResult_OKListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (EnvSingleton.getInstance().isEffectSoundOn) {
                SoundPoolManager.getInstance().PlayClick();
            }

            //현재 카운터 증가.
            GameCurCount++;

            //첫번째 이미지로.
            startImageStatus = STARTIMAGE_INIT;
            //게임 시작.
            gameStatus = GAME_INIT;

            dialogInfo.dismiss();
        }
    };

    /**
     * Closes the dialog and leaves. If the interstitial is loaded, the return to MainActivity
     * waits for onAdClosed.
     */
    private View.OnClickListener infoResult_CancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if( EnvSingleton.getInstance().isEffectSoundOn )
            {
                SoundPoolManager.getInstance().PlayClick();
            }
            dialogInfo.dismiss();

            //종료시 광고 시작.
            if (mInterstitialAd.isLoaded()) {
                //광고 표시.
                mInterstitialAd.show();
            } else {
                BackIntent();
            }
        }
    };

    /**
     * Returns the default display's size in pixels, as filled in by Display.getSize.
     */
    public Point getScreenSize(Activity activity)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize( size );
        return size;
    }

    /**
     * Sleeps the calling thread. An interrupt ends the wait early and is only printed.
     */
    private void Sleep( int nWaitTime )
    {
        try {
            Thread.sleep( nWaitTime );
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Polling loop that drives the quiz through gameStatus. Each pass handles one state, then
     * sleeps 100 ms.
     */
    class GameMainThread extends Thread
    {

        @Override
        public void run() {

            //로그 방지용.
            int waitcount = 0;

            // The loop stops once the activity is destroyed, for example after BackIntent finishes
            // it.
            while( !isDestroyed() )
            {
                switch( gameStatus )
                {
                    //게임 첫 대기상태.
                    case GAME_HELP_SHOW:
                        // No help is shown here; the first pass moves straight on to building a
                        // question.
                        gameStatus = GAME_INIT;
                        break;
                    //다음 문제 초기화.
                    case GAME_INIT:
                    {
                        Log.d("Game", "GAME_INIT 상태값 들어옴");

                        // The question is built on the UI thread, and the state moves on without
                        // waiting for that task to finish.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GameMake();
                            }
                        });

                        gameStatus = GAME_STARTIMAGE_RUN;
                    }
                        break;

                    //start 이미지.
                    case GAME_STARTIMAGE_RUN:
                        if( waitcount == 0 )
                        {
                            waitcount++;
                            Log.d("Game", "GAME_STARTIMAGE_RUN 상태값 들어옴");
                        }
                        // No start image is shown; after one more pass the quiz waits for a tap.
                        gameStatus = GAME_RUN;
                        break;

                    case GAME_RUN:
                        if( waitcount == 0 )
                        {
                            waitcount++;
                            Log.d("Game", "GAME_RUN 상태값 들어옴");
                        }
                        // Idles here until GameCheck moves the state on.
                        break;
                    case GAME_RUN_ANSWER_RESULT:
                    {
                        if( waitcount == 0 )
                        {
                            waitcount++;
                            Log.d("Game", "GAME_RUN_ANSWER_RESULT 상태값 들어옴");
                        }

                        // The O mark shows for 500 ms and is hidden, then 500 ms more pass before
                        // the next question. With the 100 ms delay per pass, the next prompt
                        // appears about 1.1 s after the tap.
                        Sleep( 500 );

                        //OX 표시 원복.
                        AnswerImageInvisible();

                        // After this pause the index is advanced and the counters refreshed.
                        // GameMake then ends the quiz if the index has passed GameEndCount.
                        Sleep(500);

                        //현재 카운터 증가.
                        GameCurCount++;

                        //결과값 업데이트.
                        Disp1Update();

                        //첫번째 이미지로.
                        startImageStatus = STARTIMAGE_INIT;
                        //게임 시작.
                        gameStatus = GAME_INIT;
                    }
                        break;
                    case GAME_RUN_WRONG_RESULT:
                    {
                        if( waitcount == 0 )
                        {
                            waitcount++;
                            Log.d("Game", "GAME_RUN_WRONG_RESULT 상태값 들어옴");
                        }
                        // Same pause as for a right answer, but the index stays, so the same
                        // question and button order remain for another try.
                        Sleep( 500);

                        //OX 표시 원복.
                        AnswerImageInvisible();

                        Sleep(500);

                        //틀리면 그냥 다시 풀기.
                        gameStatus = GAME_RUN;
                    }
                        break;
                    // GameCheck sets this the moment it accepts a tap and replaces it with a
                    // result state in the same click handler.
                    case GAME_RUN_WAIT:
                        if( waitcount == 0 )
                        {
                            waitcount++;
                            Log.d("Game", "GAME_RUN_WAIT 상태값 들어옴");
                        }
                        break;

                    // Idles like GAME_RUN_WAIT; the loop makes no change from this state.
                    case GAME_END:
                    {
                        if( waitcount == 0 )
                        {
                            waitcount++;
                            Log.d("Game", "GAME_END 상태값 들어옴");
                        }
                    }
                        break;
                    default:
                        break;
                }

                //폰 부하 줄이기 위해서 기본 딜레이.
                Sleep( 100 );
            }
        }
    }

}
