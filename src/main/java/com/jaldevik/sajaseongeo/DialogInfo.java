/*
 * Shows a full-screen translucent dialog with an item, its hanja and its meaning, and routes taps
 * on three image views to listeners supplied by the caller. The constructor only stores the
 * listeners and strings. onCreate runs when the dialog is first shown: it inflates the layout,
 * copies the stored strings into the text views and attaches listeners according to which of them
 * are non-null.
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

public class DialogInfo extends Dialog {

	// restart
	private View.OnClickListener  mRestartClickListener;
	// OK
	private View.OnClickListener  mOkClickListener;
	// Cancle
	private View.OnClickListener  mCancleClickListener;

	private LinearLayout linearLayoutLevel;
	private LinearLayout linearLayoutReStart;
	private LinearLayout linearLayoutNext;
	private ImageView imageViewLevel;
	private ImageView imageViewReStart;
	private ImageView imageViewNext;
	private TextView textViewItem;
	private TextView textViewHanja;
	private TextView textViewItemMeaning;

	private String item;
	private String itemhanja;
	private String itemmeaning;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custom_dialog_info);

		// Buttons
		Button buttonReStart = findViewById(R.id.buttonReStart);
		Button buttonOK = findViewById(R.id.buttonOK);
		Button buttonCancel = findViewById(R.id.buttonCancel);

		// The three buttons are looked up only to turn off their click sounds; no listener is
		// attached to them here.
		buttonReStart.setSoundEffectsEnabled(false);
		buttonOK.setSoundEffectsEnabled(false);
		buttonCancel.setSoundEffectsEnabled(false);

		linearLayoutLevel = findViewById(R.id.linearLayoutLevel);
		linearLayoutReStart = findViewById(R.id.linearLayoutReStart);
		linearLayoutNext = findViewById(R.id.linearLayoutNext);

		textViewItem = findViewById(R.id.textViewItem);
		textViewHanja = findViewById(R.id.textViewHanja);
		textViewItemMeaning = findViewById(R.id.textViewItemMeaning);

		imageViewLevel = findViewById(R.id.imageViewLevel);
		imageViewReStart = findViewById(R.id.imageViewReStart);
		imageViewNext = findViewById(R.id.imageViewNext);

		imageViewLevel.setSoundEffectsEnabled(false);
		imageViewReStart.setSoundEffectsEnabled(false);
		imageViewNext.setSoundEffectsEnabled(false);

		textViewItem.setText(this.item);
		textViewHanja.setText(this.itemhanja);
		textViewItemMeaning.setText(this.itemmeaning);

		// Listeners are attached in only two cases. With all three present, restart goes to the
		// restart image, OK to the next image and cancel to the level image. With OK present and
		// cancel null, only the next image responds. Any other mix, such as a null restart with OK
		// and cancel set, leaves every image without a listener.
		if (mRestartClickListener != null && mOkClickListener != null && mCancleClickListener != null)
		{
			// set the Restart ClickListener
			imageViewReStart.setOnClickListener(mRestartClickListener);
			imageViewNext.setOnClickListener(mOkClickListener);
			imageViewLevel.setOnClickListener(mCancleClickListener);
		}
		else if (mOkClickListener != null && mCancleClickListener == null) // OK
		// 버튼만
		{
			imageViewNext.setOnClickListener(mOkClickListener);
		}
	}

	public DialogInfo(Context context, View.OnClickListener RestartClickListener,
			View.OnClickListener OkClickListener, View.OnClickListener CancleClickListener,
			String item, String itemhanja, String itemmeaning)
	{
		// The translucent no-title theme lets the screen behind show through and drops the title
		// bar.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.mRestartClickListener = RestartClickListener;
		this.mOkClickListener = OkClickListener;
		this.mCancleClickListener = CancleClickListener;
		this.item = item;
		this.itemhanja = itemhanja;
		this.itemmeaning = itemmeaning;
	}
}
