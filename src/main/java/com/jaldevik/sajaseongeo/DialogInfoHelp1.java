/*
 * Shows a full-screen translucent help dialog with no text content, where the only view that can
 * respond to taps is the level image. The constructor stores the listeners, and onCreate applies
 * them when the dialog is first shown.
 */
package com.jaldevik.sajaseongeo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DialogInfoHelp1 extends Dialog {

	// OK
	private View.OnClickListener  mOkClickListener;
	// Cancle
	private View.OnClickListener  mCancleClickListener;
	// restart
	private View.OnClickListener  mRestartClickListener;

	private LinearLayout linearLayoutLevel;
	private LinearLayout linearLayoutReStart;
	private LinearLayout linearLayoutNext;
	private ImageView imageViewLevel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custom_dialog_info_help1);

		// Buttons
		Button buttonReStart = findViewById(R.id.buttonReStart);
		Button buttonOK = findViewById(R.id.buttonOK);
		Button buttonCancel = findViewById(R.id.buttonCancel);

		// The buttons are fetched only to silence their click sounds.
		buttonReStart.setSoundEffectsEnabled(false);
		buttonOK.setSoundEffectsEnabled(false);
		buttonCancel.setSoundEffectsEnabled(false);

		linearLayoutLevel = findViewById(R.id.linearLayoutLevel);

		imageViewLevel = findViewById(R.id.imageViewLevel);
		imageViewLevel.setSoundEffectsEnabled(false);

		// Together the three branches give the level image the cancel listener whenever that
		// listener is non-null, whether or not the others are set. The OK and restart listeners
		// are stored but never attached, so an OK-only dialog has no tappable image.
		if (mRestartClickListener != null && mOkClickListener != null && mCancleClickListener != null)
		{
			imageViewLevel.setOnClickListener(mCancleClickListener);
		}
		else if (mOkClickListener != null && mCancleClickListener == null) // OK
		// 버튼만
		{
		}
		else if (mCancleClickListener != null)
		{
			imageViewLevel.setOnClickListener(mCancleClickListener);
		}
	}

	public DialogInfoHelp1(Context context, View.OnClickListener RestartClickListener,
			View.OnClickListener OkClickListener, View.OnClickListener CancleClickListener)
	{
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.mRestartClickListener = RestartClickListener;
		this.mOkClickListener = OkClickListener;
		this.mCancleClickListener = CancleClickListener;
	}
}
