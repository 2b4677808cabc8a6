/*
 * Clickable text span drawn in a set color without underline, passing taps to an optional
 * listener.
 */
package com.taobao.movie.android.app.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickSpan extends ClickableSpan {
    /**
     * Color given to the span's text in updateDrawState.
     */
    int color;


    public NoLineClickSpan(int color) {
        this.color = color;
    }
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false); // 去掉下划线
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }

    /**
     * click 事件接口
     *
     */
    public interface OnTextClickListener {
        public void onClick();
    }
    private OnTextClickListener onTextClickListener;
    /**
     * Called by the movement method on a tap; with no listener set, the tap is ignored.
     */
    public void onClick(View view) {
        if (onTextClickListener!= null) {
            onTextClickListener.onClick();
        }
    }
}
