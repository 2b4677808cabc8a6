/*
 * Wraps an Android CheckBox as a document element that is driven from, and reports back to, the
 * native side. User toggles reach nativePlatformOnChange on a later UI pass. updateCSS maps style
 * names to text settings or to states of one shared StateListDrawable, and updateAttr sets checked
 * and disabled, muting the change callback while it sets checked itself. Names it does not handle
 * go to the base class.
 */
package com.braletro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import unnamed.DrawableLoader;

public class FBCheckbox extends FBView implements View.OnFocusChangeListener {

	private CheckBox mCheckBox;
	/**
	 * Cleared only while updateAttr sets the checked state, so a change the native side asked for
	 * is not echoed back to it.
	 */
	private boolean mNotify = true;
	/**
	 * Shared by all three background-image properties. Each update adds state sets to it, and the
	 * drawable shows the first added set that matches, so the order of CSS updates decides which
	 * image wins.
	 */
	private StateListDrawable mStateDrawable = new StateListDrawable();

	public FBCheckbox(Context context, View scrollView, FBDocument doc) {
		super(context, new CheckBox(context), doc);
		mCheckBox = (CheckBox) getInnerView();
		mCheckBox.setLayoutParams(mParams);
		// Without the default check mark, the checked look comes only from the background images
		// set in updateCSS.
		mCheckBox.setButtonDrawable(null);

		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (mNotify) {
					final String value = String.valueOf(isChecked);
					// The native call is posted to run after the current event instead of inside
					// the listener.
					mCheckBox.post(new Runnable() {
						public void run() {
							nativePlatformOnChange(mNode, value);
						}
					});
				}
			}
		});
	}

	@Override
	public void updateCSS(String name, String value) {
		if (name.equals("font-size")) {
			float size = Float.parseFloat(value.substring(0,
					value.indexOf("px")));
			mCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		} else if (name.equals("color")) {
			mCheckBox.setTextColor(FBTools.parseColor(value));
		} else if (name.equals("font-weight")) {
			if (value.equals("bold"))
				mCheckBox.getPaint().setFakeBoldText(true);
			else
				mCheckBox.getPaint().setFakeBoldText(false);
		} else if (name.equals("background-image")) {
			// For example "url(on.png)" becomes "on.png" by dropping the first four characters and
			// the last one; a value without the url prefix is used whole.
			String url = value.startsWith("url") ? value.substring(4,
					value.length() - 1) : value;
			Drawable d = DrawableLoader.loadDrawable(url, mDoc.mContext, -1, -1);
			mStateDrawable.addState(new int[] { android.R.attr.state_enabled,
					-android.R.attr.state_checked, -android.R.attr.state_focused},
					d);
			mCheckBox.setBackgroundDrawable(mStateDrawable);

		} else if (name.equals("background-image:checked")) {
			String url = value.startsWith("url") ? value.substring(4,
					value.length() - 1) : value;
			Drawable d = DrawableLoader.loadDrawable(url, mDoc.mContext, -1, -1);
			mStateDrawable.addState(new int[] { android.R.attr.state_enabled,
					android.R.attr.state_checked }, d);

			mStateDrawable.addState(new int[] { android.R.attr.state_enabled,
					android.R.attr.state_focused }, d);

			mCheckBox.setBackgroundDrawable(mStateDrawable);
		} else if (name.equals("background-image:disabled")) {
			String url = value.startsWith("url") ? value.substring(4,
					value.length() - 1) : value;
			Drawable d = DrawableLoader.loadDrawable(url, mDoc.mContext, -1, -1);
			mStateDrawable.addState(new int[] { -android.R.attr.state_enabled },
					d);
			mCheckBox.setBackgroundDrawable(mStateDrawable);
		} else
			super.updateCSS(name, value);
	}

	@Override
	public void updateAttr(String name, String value) {
		if (name.equals("checked")) {
			mNotify = false;
			mCheckBox.setChecked(Boolean.parseBoolean(value));
			mNotify = true;
		} else if (name.equals("disabled"))
			mCheckBox.setEnabled(Boolean.parseBoolean(value) ? false : true);
		else
			super.updateAttr(name, value);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!isDestroyed()) {
			super.onFocusChange(v, hasFocus);
			// When the inner box gains focus and the base class's mNeedHandleClick is set, the
			// focus is handled as a click.
			if (v == getInnerView() && hasFocus && mNeedHandleClick)
				onClick(v);
		}
	}

	@Override
	public void doDestroy() {
		super.doDestroy();
		mCheckBox = null;
		mStateDrawable = null;
	}
}
