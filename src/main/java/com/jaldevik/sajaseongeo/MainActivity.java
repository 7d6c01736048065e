/*
 * Main menu screen: loads saved settings and data through EnvSingleton, shows a banner ad, and
 * wires buttons that toggle background music and effect sound or open GamePage1, GamePage3 and
 * DebugDBList. Sound state lives in EnvSingleton's isBgSoundOn and isEffectSoundOn flags. Each
 * toggle handler flips one flag and then calls UpdateSoundState, which redraws both icons and
 * starts or stops the background track through SoundPoolManager. onPause and onDestroy stop the
 * track when the flag is on, and onResume starts it again, so the track stops whenever this screen
 * leaves the foreground.
 */
package com.jaldevik.sajaseongeo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jaldevik.sajaseongeo.Data.BackPressCloseHandler;
import com.jaldevik.sajaseongeo.Data.SoundPoolManager;

public class MainActivity extends AppCompatActivity {

    private BackPressCloseHandler backPressCloseHandler;
    private LinearLayout linearLayoutAd;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Built here so that onBackPressed can pass every back press to it instead of using the
        // default behaviour.
        backPressCloseHandler = new BackPressCloseHandler(this);

        linearLayoutAd = findViewById(R.id.linearLayoutAd);
        // The ad container starts hidden, and nothing in this class makes it visible again, so the
        // banner loads inside a container that stays gone.
        linearLayoutAd.setVisibility(View.GONE);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        // The banner request uses default settings, and loading begins before the listener below
        // is attached.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        // All five callbacks are empty, so load results, load failures and ad clicks have no
        // effect on this screen.
        mAdView.setAdListener(new AdListener(){
            @Override public void onAdLoaded() {
            } @Override public void onAdFailedToLoad(int errorCode){
            } @Override public void onAdOpened(){
            } @Override public void onAdLeftApplication(){
            } @Override public void onAdClosed(){}
        });

        // Settings and data are reloaded before UpdateSoundState runs in onResume, so the sound
        // flags it reads are the loaded ones.
        EnvSingleton.getInstance().ReloadDataAll(getApplicationContext());

        // Keeps the display awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Typeface.createFromAsset(getAssets(), "font/H2GTRE.TTF");

        ((ImageButton)findViewById(R.id.imageButtonBG)).setSoundEffectsEnabled(false);
        ((ImageButton)findViewById(R.id.imageButtonBG)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored background-sound setting; UpdateSoundState then redraws the
                // icon and starts or stops the track to match the new value.
                EnvSingleton.getInstance().setBGSoundChange(getApplicationContext());
                UpdateSoundState();
            }
        });

        ((ImageButton)findViewById(R.id.imageButtonEffect)).setSoundEffectsEnabled(false);
        ((ImageButton)findViewById(R.id.imageButtonEffect)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the effect-sound setting; for this flag UpdateSoundState only swaps the
                // icon, because no sound is started or stopped for it here.
                EnvSingleton.getInstance().setEffectSoundChange(getApplicationContext());
                UpdateSoundState();
            }
        });

        ((ImageView)findViewById(R.id.imageViewMenu1)).setSoundEffectsEnabled(false);
        ((ImageView)findViewById(R.id.imageViewMenu1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first menu item opens GamePage1, and the second opens GamePage3.
                Intent intent = new Intent(getApplicationContext(), GamePage1.class);
                startActivity(intent);
            }
        });

        ((ImageView)findViewById(R.id.imageViewMenu2)).setSoundEffectsEnabled(false);
        ((ImageView)findViewById(R.id.imageViewMenu2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GamePage3.class);
                startActivity(intent);
            }
        });

        // Debug 용
        ((ImageView)findViewById(R.id.imageViewMenu3)).setSoundEffectsEnabled(false);
        ((ImageView)findViewById(R.id.imageViewMenu3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third menu item opens the database list screen, which the comment above
                // marks as a debugging aid.
                Intent intent = new Intent(getApplicationContext(), DebugDBList.class);
                startActivity(intent);
            }
        });
    }

    private void DataReset(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("데이터 리셋").setMessage("초기화 진행후 다시 하시겠습니까?")
                .setCancelable(false)
                .setPositiveButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                EnvSingleton.getInstance().DebugResetData(getApplicationContext());
                                EnvSingleton.getInstance().ReloadDataAll(getApplicationContext());
                            }
                        })
                .setNegativeButton("취소",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // 동작안함
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Stops the background track when the screen goes to the background. onResume starts it
     * again.
     */
    @Override
    public void onPause(){
        if(EnvSingleton.getInstance().isBgSoundOn)
            SoundPoolManager.getInstance().StopBG1();
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Draws both sound icons from the loaded flags and starts the background track if it is
        // on, each time the screen is shown.
        UpdateSoundState();
    }

    @Override
    public void onDestroy(){
        // Same stop as in onPause, done before super.onDestroy so the track is stopped before the
        // activity is torn down.
        if(EnvSingleton.getInstance().isBgSoundOn)
            SoundPoolManager.getInstance().StopBG1();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, which would finish the activity at once, with the
        // handler built in onCreate.
        backPressCloseHandler.onBackPressed();
    }

    /**
     * Reads both flags from EnvSingleton on every call, so it shows current state whether it runs
     * after a toggle or from onResume.
     */
    private void UpdateSoundState(){
        if(EnvSingleton.getInstance().isBgSoundOn){
            ((ImageButton)findViewById(R.id.imageButtonBG)).setImageResource(R.drawable.bgsound_on);
            // PlayBG1 runs on every refresh while the flag is on, which includes each onResume and
            // each toggle that turns the sound on.
            SoundPoolManager.getInstance().PlayBG1();
        }else{
            ((ImageButton)findViewById(R.id.imageButtonBG)).setImageResource(R.drawable.bgsound_off);
            SoundPoolManager.getInstance().StopBG1();
        }

        if(EnvSingleton.getInstance().isEffectSoundOn){
            ((ImageButton)findViewById(R.id.imageButtonEffect)).setImageResource(R.drawable.effectsound_on);
        }else{
            ((ImageButton)findViewById(R.id.imageButtonEffect)).setImageResource(R.drawable.effectsound_off);
        }
    }
}
