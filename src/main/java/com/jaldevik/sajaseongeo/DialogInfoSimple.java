/*
 * Shows a full-screen translucent dialog with an item, its hanja and its meaning, where only the
 * level image responds to taps. The constructor stores the strings and listeners. onCreate runs
 * when the dialog is first shown: it fills the text views and attaches the listener.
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

public class DialogInfoSimple extends Dialog {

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
	private TextView textViewItem;
	private TextView textViewHanja;
	private TextView textViewItemMeaning;

	private String item;
	private String itemhanja;
	private String itemmeaning;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custom_dialog_info_simple);

		// Buttons
		Button buttonReStart = findViewById(R.id.buttonReStart);
		Button buttonOK = findViewById(R.id.buttonOK);
		Button buttonCancel = findViewById(R.id.buttonCancel);

		// The buttons are looked up only to turn off their click sounds.
		buttonReStart.setSoundEffectsEnabled(false);
		buttonOK.setSoundEffectsEnabled(false);
		buttonCancel.setSoundEffectsEnabled(false);

		linearLayoutLevel = findViewById(R.id.linearLayoutLevel);

		textViewItem = findViewById(R.id.textViewItem);
		textViewHanja = findViewById(R.id.textViewHanja);
		textViewItemMeaning = findViewById(R.id.textViewItemMeaning);

		imageViewLevel = findViewById(R.id.imageViewLevel);
		imageViewLevel.setSoundEffectsEnabled(false);

		// The texts are set once here from the constructor's values; no method changes them
		// afterwards.
		textViewItem.setText(this.item);
		textViewHanja.setText(this.itemhanja);
		textViewItemMeaning.setText(this.itemmeaning);

		// The level image gets the cancel listener whenever that listener is non-null, while OK
		// and restart are kept but never attached. For example, with OK set and cancel null the
		// middle branch runs and nothing is clickable.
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

	public DialogInfoSimple(Context context, View.OnClickListener RestartClickListener,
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
