/*
 * A TextView that keeps the width it measured with its original horizontal padding, then drops
 * that padding so the text can use the whole width. onMeasure records the left and right padding,
 * measures, caches the width and removes the side padding. setText clears the cached width and
 * restores the padding, so the next measure starts again from the original insets.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@SuppressLint("AppCompatCustomView")
public class CinemaScoreTagScore extends TextView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The cached measured width; 0 means it must be measured again.
     */
    private int width;
    private int paddingLeft;
    private int paddingRight;

    public CinemaScoreTagScore(Context context) {
        super(context);
    }

    public CinemaScoreTagScore(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CinemaScoreTagScore(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        // The padding is recorded only while the stored value is still 0, so later passes, which
        // run with the side padding already removed, do not overwrite the original values.
        if (paddingLeft == 0) {
            paddingLeft = getPaddingLeft();
        }
        if (paddingRight == 0) {
            paddingRight = getPaddingRight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: 8px of padding on each side and 40px of text give a width of 56, which stays
        // fixed until setText resets it.
        if (width == 0) {
            width = getMeasuredWidth();
        }
        setPadding(0, getPaddingTop(), 0, getPaddingBottom());
        setMeasuredDimension(width, getMeasuredHeight());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, text, type});
            return;
        }
        width = 0;
        if (paddingLeft != 0 || paddingRight != 0) {
            setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
        }
        super.setText(text, type);
    }
}
