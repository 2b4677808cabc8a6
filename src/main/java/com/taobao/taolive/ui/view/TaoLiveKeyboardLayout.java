/*
 * Works out at each measure pass whether the soft keyboard is up by comparing the visible window
 * frame with the root view's height. It reports each change to a single listener. While the
 * keyboard is up, it forces its own height to run from the frame's top to the bottom of the root
 * view; otherwise it measures normally.
 */
package com.taobao.taolive.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pnf.dex2jar0;

public class TaoLiveKeyboardLayout extends RelativeLayout {
    private OnKeyboardChangedListener keyboardListener;
    private boolean keyboardShown;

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
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);

        // Example: a root height of 1920 with a visible frame from top 0 to bottom 1100 gives a
        // difference of 820. That is above 480, so the keyboard counts as shown and the measured
        // height is 1920 - 0 = 1920.
        int screenHeight = getRootView().getHeight();  //获取屏幕的高度
        int heightDifference = screenHeight - (r.bottom - r.top);  //计算差值
        boolean show = heightDifference > screenHeight / 4; //如果>屏幕的1/4则判断为弹出软键盘
        if (show) {
            int measuredSpecHeight = screenHeight - r.top;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredSpecHeight, MeasureSpec.EXACTLY));
            // keyboardShown makes the listener fire once per change rather than on every measure
            // pass.
            if (!keyboardShown) {
                keyboardShown = true;
                if (null != keyboardListener) {
                    keyboardListener.onKeyboadChanged(true);
                }
            }
        } else {
            if (keyboardShown) {
                keyboardShown = false;
                if (null != keyboardListener) {
                    keyboardListener.onKeyboadChanged(false);
                }
            }
            // Measures normally when the keyboard is hidden, using the specs from the parent.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnKeyboardShowListener(OnKeyboardChangedListener listener) {
        this.keyboardListener = listener;
    }

    /**
     * After this call, keyboard changes are still tracked in keyboardShown but no longer reported.
     */
    public void removeOnKeyboardShowListener() {
        keyboardListener = null;
    }

    public interface OnKeyboardChangedListener {
        //当键盘弹出隐藏的时候会 调用此方法。
        void onKeyboadChanged(boolean show);
    }

}
