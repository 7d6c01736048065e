/*
 * A full-screen translucent dialog that shows a finished level's score, run time, fail count and
 * one to three stars, with restart, OK and cancel buttons that call the caller's listeners. The
 * constructor only stores the values. onCreate dims the window, inflates the layout, fills the
 * views, attaches the listeners and then decides the OK button's label or visibility. OK is
 * offered as "next game" only after three stars, and only when the next level falls within 1 to
 * 50.
 */
package com.jaldevik.sajaseongeo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogGameResult extends Dialog {

    private Button mRestartButton;
    private Button mCancleButton;
    private Button mOkButton;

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
    private String dataFailCount;
    private int dataCurLevel;
    private int dataCurZeroBaseLevel;
    private int dataNextLevel;

    /**
     * The stored values are read only in onCreate, which runs when the dialog is first shown.
     * Levels are derived from CurLevel; for example, 7 gives a zero-based level of 6 and a next
     * level of 8.
     */
    public DialogGameResult(Context context,
                            View.OnClickListener RestartClickListener,
                            View.OnClickListener OkClickListener,
                            View.OnClickListener CancleClickListener,
                            int CurLevel,
                            String ScoreValue,
                            int StarCnt,
                            String RunTime,
                            String FailCount) {
        // The translucent, title-less theme lets the dialog cover the screen without its own title
        // bar.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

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

        // Replaces the window attributes with fresh LayoutParams whose only flag is dim-behind,
        // darkening the screen behind the dialog to 80%.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.custom_dialog_gameresult);

        mRestartButton = findViewById(R.id.buttonReStart);
        mOkButton = findViewById(R.id.buttonOK);
        mCancleButton = findViewById(R.id.buttonCancel);

        Button btnRestart = findViewById(R.id.buttonReStart);
        Button btnOk = findViewById(R.id.buttonOK);
        Button btnCancel = findViewById(R.id.buttonCancel);
        // The system click sound is turned off on all three buttons.
        btnRestart.setSoundEffectsEnabled(false);
        btnOk.setSoundEffectsEnabled(false);
        btnCancel.setSoundEffectsEnabled(false);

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
            textViewGameResult_data4.setText(dataFailCount);
        }
        try {
            // 3 stars lights all three, 2 lights two, and any other count (0, 1, or above 3)
            // lights just the first. If a star view is missing from the layout, the
            // NullPointerException is caught and printed, and the stars set before it keep their
            // image.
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

        // Listeners are attached only when all three are non-null, or when OK is set and cancel is
        // null. With any other mix, such as a null restart listener with OK and cancel both set,
        // no button gets a listener.
        if( mRestartClickListener != null && mOkClickListener != null && mCancleClickListener != null ){
            mRestartButton.setOnClickListener(mRestartClickListener);
            mOkButton.setOnClickListener(mOkClickListener);
            mCancleButton.setOnClickListener(mCancleClickListener);
        } else if( mOkClickListener != null && mCancleClickListener == null  ){
            mOkButton.setOnClickListener(mOkClickListener);
        }

        // For example, level 7 with 3 stars labels OK "다음게임(8)". Level 50 gives a next level of
        // 51, so OK is hidden. INVISIBLE keeps the button's space in the layout.
        if( (dataStarTotalCount >= 3) && (dataNextLevel >= 1) && (dataNextLevel <= 50) ) {
            mOkButton.setText("다음게임(" + dataNextLevel + ")");
        }else {
            mOkButton.setVisibility(View.INVISIBLE);
        }
    }
}
