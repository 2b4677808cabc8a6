/*
 * Detects the soft keyboard while measuring, by comparing the root view height with the window's
 * visible frame. While the keyboard is up it forces this layout's height to the span from the top
 * of the visible frame to the bottom of the root view. The listener is told only when the shown or
 * hidden state changes.
 */
package com.taobao.movie.android.live.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TaoLiveKeyboardLayout extends RelativeLayout {

	private boolean mHasKeybord;
	private OnKeyboardChangedListener mOnKeyboardChangedListener;

	public TaoLiveKeyboardLayout(Context context) {
		super(context);
	}
	public TaoLiveKeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TaoLiveKeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Rect rect = new Rect();
		getWindowVisibleDisplayFrame(rect);
		int rootHeight = getRootView().getHeight();
		// For example, a root of 2000 and a visible frame from 60 to 1200 give 860, which is above
		// 500, so the keyboard counts as shown; a frame ending at 1940 gives 120, so it does not.
		int heightDifference = rootHeight - (rect.bottom - rect.top);
		//大于屏幕高度1/4则为键盘弹出状态
		boolean keyboardShown = heightDifference > (rootHeight / 4);
		if (keyboardShown) {
			// Measures at height rootHeight - rect.top, which is 1940 in the example above.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rootHeight - rect.top, MeasureSpec.EXACTLY));
			// The flag makes repeated measure passes with the keyboard still up send no further
			// callbacks.
			if (!mHasKeybord) {
				mHasKeybord = true;
				if (mOnKeyboardChangedListener != null) {
					mOnKeyboardChangedListener.onKeyboadChanged(mHasKeybord);
				}
			}
		}else{
			if (mHasKeybord) {
				mHasKeybord = false;
				if (mOnKeyboardChangedListener != null) {
					mOnKeyboardChangedListener.onKeyboadChanged(mHasKeybord);
				}
			}
			// Without the keyboard the parent's own measure spec is used unchanged.
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		}
	}

	public void setOnKeyboardShowListener(final OnKeyboardChangedListener listener){
		mOnKeyboardChangedListener = listener;
	}

	public void removeOnKeyboardShowListener(){
		mOnKeyboardChangedListener = null;
	}

	public interface OnKeyboardChangedListener{
		public void onKeyboadChanged(boolean show);
	}
}
