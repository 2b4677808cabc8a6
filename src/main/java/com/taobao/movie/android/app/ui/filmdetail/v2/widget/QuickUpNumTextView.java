package com.taobao.movie.android.app.ui.filmdetail.v2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts its number up to a target value. Each step is written through the
 * DataListener, which turns the current value into the text shown.
 */
public class QuickUpNumTextView extends TextView {

    public interface DataListener {
        String onDataUpdate(float data);
    }

    public interface UpAnimatorListener {
        void onEnd();
    }

    private DataListener listener;
    private UpAnimatorListener animatorListener;
    private ValueAnimator animator;

    public QuickUpNumTextView(Context context) {
        super(context);
    }

    public QuickUpNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickUpNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public void setAnimatorListener(UpAnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    public void animatorStart(float end, long duration) {
        animatorStart(end, duration, 0f);
    }

    /** Counts from start up to end over duration ms; a running count is cancelled first. */
    public void animatorStart(float end, long duration, float start) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateText((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onEnd();
                }
            }
        });
        animator.start();
    }

    private void updateText(float value) {
        setText(listener != null ? listener.onDataUpdate(value) : String.valueOf(value));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
