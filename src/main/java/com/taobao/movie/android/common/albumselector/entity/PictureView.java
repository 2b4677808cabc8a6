/*
 * An ImageView that can fade in on request, darken itself while pressed and paint a shared
 * background drawable over its image. onTouchEvent flips mIsUp on press and release and
 * invalidates; onDraw then calls onDrawIcon, which reads mIsUp and mShowBgFram to decide what to
 * paint after the image. The two fade animations are built on first use and cached per instance.
 * Each method first asks the static $surgeonFlag whether it handles that method's key; if so the
 * call is handed over and the body below is skipped.
 */
package com.taobao.movie.android.common.albumselector.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@SuppressLint("AppCompatCustomView")
public class PictureView extends ImageView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Shared by every instance and drawn by onDrawIcon only while mShowBgFram is true; onDrawIcon
     * calls methods on it, so it needs a value before any view calls setShowBgFram(true).
     */
    protected static Drawable mBgFram;
    private AlphaAnimation alphaIn;
    private AlphaAnimation alphaOut;
    /**
     * False only between ACTION_DOWN and the matching ACTION_UP or ACTION_CANCEL, and only while
     * the touch shadow is on; while false, onDrawIcon paints the pressed overlay.
     */
    protected boolean mIsUp = true;
    protected boolean mShowTouchShadow = true;
    protected boolean mShowBgFram = false;
    private Context mContext;

    public PictureView(Context context) {
        super(context, null);
        this.mContext = context;
    }

    public PictureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    public AlphaAnimation getAlphaIn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (AlphaAnimation) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Built on the first call and reused afterwards: a 0 to 1 alpha fade over 600 ms that
        // keeps its final state, so the view stays opaque after it ends.
        AlphaAnimation alphaAnimation = this.alphaIn;
        if (alphaAnimation != null) {
            return alphaAnimation;
        }
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        this.alphaIn = alphaAnimation2;
        alphaAnimation2.setFillAfter(true);
        this.alphaIn.setDuration(600);
        return this.alphaIn;
    }

    public AlphaAnimation getAlphaOut() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (AlphaAnimation) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // Same caching as getAlphaIn, but 1 to 0 over 200 ms; with fill-after the view stays
        // transparent once it ends.
        AlphaAnimation alphaAnimation = this.alphaOut;
        if (alphaAnimation != null) {
            return alphaAnimation;
        }
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        this.alphaOut = alphaAnimation2;
        alphaAnimation2.setFillAfter(true);
        this.alphaOut.setDuration(200);
        return this.alphaOut;
    }

    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, canvas});
            return;
        }
        super.onDraw(canvas);
        onDrawIcon(canvas);
    }

    protected void onDrawIcon(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, canvas});
            return;
        }
        // Caps the maximum size at the current laid-out size on every draw.
        setMaxWidth(getWidth());
        setMaxHeight(getHeight());
        // Runs after super.onDraw, so the frame and the overlay are painted on top of the image,
        // with the frame stretched to the full view bounds.
        if (this.mShowBgFram) {
            mBgFram.setBounds(0, 0, getWidth(), getHeight());
            mBgFram.draw(canvas);
        }
        if (!this.mIsUp) {
            // Fills the whole canvas with one fixed color as the pressed shadow, over both the
            // image and the frame.
            canvas.drawColor(1056964608);
        }
    }

    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)});
            return;
        }
        super.onLayout(z, i, i2, i3, i4);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, motionEvent})).booleanValue();
        } else if (!this.mShowTouchShadow) {
            return super.onTouchEvent(motionEvent);
        } else {
            if (motionEvent == null) {
                return false;
            }
            int action = motionEvent.getAction();
            // UP and CANCEL both clear the pressed state, so a gesture taken over by a parent does
            // not leave the overlay on; other actions such as MOVE leave mIsUp as it is.
            // invalidate() makes onDraw repaint with the new state.
            if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
                this.mIsUp = true;
                invalidate();
            } else if (action == MotionEvent.ACTION_DOWN) {
                this.mIsUp = false;
                invalidate();
            }
            // The event is still passed to ImageView, so click and long-click handling keep
            // working.
            return super.onTouchEvent(motionEvent);
        }
    }

    public void setAlphaAnim() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // The listener goes on the fade-out animation, which this method does not start; its
        // callbacks do nothing unless the flag handles them.
        getAlphaOut().setAnimationListener(new Animation.AnimationListener() {
            private static transient ISurgeon $surgeonFlag;

            public void onAnimationEnd(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animation});
                }
            }

            public void onAnimationRepeat(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animation});
                }
            }

            public void onAnimationStart(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                }
            }
        });
        // Only the fade-in is started; its fill-after keeps the view at full alpha when it ends.
        startAnimation(getAlphaIn());
    }

    public void setShowBgFram(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        this.mShowBgFram = z;
    }

    public void setTouchShadow(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        // Read on each touch event, so the change applies from the next event onward.
        this.mShowTouchShadow = z;
    }
}
