/*
 * Shows the same level result as DialogGameResult, but uses image views as the restart, next and
 * level-select buttons and takes the fail count as an int. The constructor stores the values and
 * derives the levels. onCreate fills the texts and stars, attaches the caller's listeners and
 * enables or disables the next image. Next is enabled by the fail count rather than the star
 * count, and no window dim is applied here.
 */
package com.jaldevik.sajaseongeo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogGameResult2 extends Dialog {

    private LinearLayout linearLayoutLevel;
    private LinearLayout linearLayoutReStart;
    private LinearLayout linearLayoutNext;
    private ImageView imageViewLevel;
    private ImageView imageViewReStart;
    private ImageView imageViewNext;

    private View.OnClickListener mRestartClickListener;
    private View.OnClickListener mCancleClickListener;
    private View.OnClickListener mOkClickListener;

    private TextView textViewGameResult_data1;
    private TextView textViewGameResult_data3;
    private TextView textViewGameResult_data4;

    private ImageView imageViewGameResultImage1;
    private ImageView imageViewGameResultImage2;
    private ImageView imageViewGameResultImage3;

    private String dataScoreValue;
    private int dataStarTotalCount;
    private String dataRunTime;
    /**
     * Kept as an int and turned into text with String.valueOf when shown.
     */
    private int dataFailCount;

    private int dataCurZeroBaseLevel;
    private int dataCurLevel;
    private int dataNextLevel;

    /**
     * Values are used only in onCreate. For example, CurLevel 3 gives a zero-based level of 2 and
     * a next level of 4.
     */
    public DialogGameResult2(Context context,
                             View.OnClickListener RestartClickListener,
                             View.OnClickListener OkClickListener,
                             View.OnClickListener CancleClickListener,
                             int CurLevel,
                             String ScoreValue,
                             int StarCnt,
                             String RunTime,
                             int FailCount) {
        super(context,  android.R.style.Theme_Translucent_NoTitleBar);

        mRestartClickListener = RestartClickListener;
        mOkClickListener = OkClickListener;
        mCancleClickListener = CancleClickListener;

        dataScoreValue = ScoreValue;
        dataStarTotalCount = StarCnt;
        dataRunTime = RunTime;
        dataFailCount = FailCount;

        dataCurZeroBaseLevel = CurLevel - 1;
        dataCurLevel = CurLevel;
        dataNextLevel = dataCurLevel + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog_gameresult2);

        // These buttons are looked up only to turn off their system click sound. The listeners go
        // on the image views below, and a missing id here throws before anything else is set up.
        Button btnRestart = findViewById(R.id.buttonReStart);
        Button btnOk = findViewById(R.id.buttonOK);
        Button btnCancel = findViewById(R.id.buttonCancel);

        btnRestart.setSoundEffectsEnabled(false);
        btnOk.setSoundEffectsEnabled(false);
        btnCancel.setSoundEffectsEnabled(false);

        linearLayoutLevel = findViewById(R.id.linearLayoutLevel);
        linearLayoutReStart = findViewById(R.id.linearLayoutReStart);
        linearLayoutNext = findViewById(R.id.linearLayoutNext);

        imageViewLevel = findViewById(R.id.imageViewLevel);
        imageViewReStart = findViewById(R.id.imageViewReStart);
        imageViewNext = findViewById(R.id.imageViewNext);

        // The image views act as the clickable controls, so their system click sound is turned off
        // as well.
        imageViewLevel.setSoundEffectsEnabled(false);
        imageViewReStart.setSoundEffectsEnabled(false);
        imageViewNext.setSoundEffectsEnabled(false);

        imageViewGameResultImage1 = findViewById(R.id.imageViewGameResultImage1);
        imageViewGameResultImage2 = findViewById(R.id.imageViewGameResultImage2);
        imageViewGameResultImage3 = findViewById(R.id.imageViewGameResultImage3);

        textViewGameResult_data1 = findViewById(R.id.textViewGameResult_data1);
        textViewGameResult_data3 = findViewById(R.id.textViewGameResult_data3);
        textViewGameResult_data4 = findViewById(R.id.textViewGameResult_data4);

        if(textViewGameResult_data1 != null) {
            textViewGameResult_data1.setText(dataScoreValue);
        }
        if(textViewGameResult_data3 != null) {
            textViewGameResult_data3.setText(dataRunTime);
        }
        if(textViewGameResult_data4 != null) {
            textViewGameResult_data4.setText(String.valueOf(dataFailCount));
        }
        try {
            // 3 lights all stars, 2 lights two, and any other count lights only the first. A
            // missing star view is caught and printed.
            if (dataStarTotalCount == 3) {
                imageViewGameResultImage1.setImageResource(R.drawable.star_large_on);
                imageViewGameResultImage2.setImageResource(R.drawable.star_large_on);
                imageViewGameResultImage3.setImageResource(R.drawable.star_large_on);
            } else if (dataStarTotalCount == 2) {
                imageViewGameResultImage1.setImageResource(R.drawable.star_large_on);
                imageViewGameResultImage2.setImageResource(R.drawable.star_large_on);
                imageViewGameResultImage3.setImageResource(R.drawable.star_large_off);
            } else {
                imageViewGameResultImage1.setImageResource(R.drawable.star_large_on);
                imageViewGameResultImage2.setImageResource(R.drawable.star_large_off);
                imageViewGameResultImage3.setImageResource(R.drawable.star_large_off);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Restart goes to imageViewReStart, OK to imageViewNext and cancel to imageViewLevel, and
        // only when all three are non-null. Otherwise only OK is attached, and only when cancel is
        // null.
        if( mRestartClickListener != null && mOkClickListener != null && mCancleClickListener != null ) {
            imageViewReStart.setOnClickListener(mRestartClickListener);
            imageViewNext.setOnClickListener(mOkClickListener);
            imageViewLevel.setOnClickListener(mCancleClickListener);
        } else if( mOkClickListener != null && mCancleClickListener == null  ){
            imageViewNext.setOnClickListener(mOkClickListener);
        }

        // For example, 5 fails at level 3 shows an enabled next image for level 4. 6 fails, or
        // level 50 (next level 51), shows popupnextno and disables the view so its listener gets
        // no clicks. The star count plays no part here.
        if( (dataFailCount <= 5) && (dataNextLevel >= 1) && (dataNextLevel <= 50) ) {
            // 성공이고 다음게임이 있음.
            imageViewNext.setImageResource(R.drawable.popupnext);
            imageViewNext.setEnabled(true);
        } else {
            imageViewNext.setImageResource(R.drawable.popupnextno);
            imageViewNext.setEnabled(false);
        }
    }
}
