/*
 * Abstract frame for the happy coin dialog body. A subclass names a layout and the id of a
 * HappyCoinDialogContain inside it, and init inflates that layout into this view while the object
 * is being constructed. setHappyCoinDialogVo stores the data, fills the wheel container and then
 * calls the subclass hook setContentData. On the first attach, the parent (or this view) scales in
 * from 0.6 to full size, and when that ends the wheel container starts spinning. If the layout has
 * a view with id close, a click on it reports Event.CLOSE to the listener.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.trade.R;

import unnamed.EaseInterpolator;

public abstract class HappyCoinDialogBaseContent extends FrameLayout {
    /**
     * Each method first checks this flag. When InstrumentAPI.support accepts it for the method's
     * key, surgeon$dispatch receives the call and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Found through getContainId in init. It is null if the layout has no such view, and the uses
     * in this class check for that.
     */
    protected HappyCoinDialogContain happyCoinDialogContain;
    /**
     * Holds the last value passed to setHappyCoinDialogVo, which subclasses read in
     * setContentData. It may be null.
     */
    protected HappyCoinDialogVo happyCoinDialogVo;
    private OnEventListener onEventListener;
    /**
     * Length of the scale-in in milliseconds, applied to both axes.
     */
    private static final int DEFAULT_DURATION = 800;
    /**
     * Set on the first attach and non-null afterwards, so a later detach and reattach does not
     * replay the scale-in.
     */
    private AnimatorSet animatorSet;

    /**
     * Called from init during construction, so it cannot depend on values a subclass constructor
     * body would set.
     */
    public abstract int getContainId();

    public abstract int getLayout();

    /**
     * Runs at the end of every setHappyCoinDialogVo call, after the wheel has its data, even when
     * the value is null.
     */
    public abstract void setContentData();

    public HappyCoinDialogBaseContent(@NonNull Context context) {
        this(context, null);
    }

    public HappyCoinDialogBaseContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyCoinDialogBaseContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs inside this constructor, before any subclass field initializers or constructor
        // body. Subclass overrides must therefore call super.init first and must not give the
        // fields they assign there an initializer, which would overwrite them afterwards.
        init();
    }

    protected void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Attaching to this makes the layout's views children of this FrameLayout, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        happyCoinDialogContain = findViewById(getContainId());
        View close = findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(new OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // The click only notifies the listener; nothing here hides or removes the
                    // dialog.
                    if (onEventListener != null) {
                        onEventListener.onEvent(Event.CLOSE, null);
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
        // Only the first attach animates, because animatorSet stays set after that.
        if (animatorSet == null) {
            startAnimate();
        }
    }

    public void setHappyCoinDialogVo(HappyCoinDialogVo happyCoinDialogVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, happyCoinDialogVo});
            return;
        }
        this.happyCoinDialogVo = happyCoinDialogVo;
        // The wheel is filled only when both the container and the value exist, but setContentData
        // still runs either way.
        if (happyCoinDialogContain != null && happyCoinDialogVo != null) {
            happyCoinDialogContain.setWheelData(happyCoinDialogVo);
        }
        setContentData();
    }

    // Scale-in animation of the dialog, then starts the wheel animation
    private void startAnimate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Scaling the parent enlarges it and everything inside it; with no parent, the view scales
        // itself.
        View view = (View) getParent();
        if (view == null) {
            view = this;
        }
        TimeInterpolator timeInterpolator = new EaseInterpolator(0.4f);

        // 属性动画
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.0f);
        objectAnimator.setInterpolator(timeInterpolator);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.0f);
        scaleYAnimator.setInterpolator(timeInterpolator);

        animatorSet = new AnimatorSet();
        // Both axes run together, so the view grows uniformly from 60% to 100% over 800 ms.
        animatorSet.play(objectAnimator).with(scaleYAnimator);
        animatorSet.setDuration(DEFAULT_DURATION);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                super.onAnimationEnd(animation);
                // When the scale-in ends, the wheel spins with no end listener.
                // Contain.startAnimate does nothing and returns false if the wheel is missing or
                // already running.
                if (null != happyCoinDialogContain) {
                    happyCoinDialogContain.startAnimate(null);
                }
            }
        });

    }

    public void setOnEventListener(OnEventListener onEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, onEventListener});
            return;
        }
        this.onEventListener = onEventListener;
    }

    public interface OnEventListener {

        /**
         * event is one of the Event constants; args is null for CLOSE.
         */
        void onEvent(@Event int event, Object args);
    }

    /**
     * Values allowed for onEvent; CLOSE is the only one.
     */
    @IntDef({Event.CLOSE})
    public @interface Event {
        int CLOSE = 0;
    }
}
