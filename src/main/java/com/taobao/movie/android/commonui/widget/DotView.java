/*
 * Animates a run of "dot" characters after a TextView's text in a repeating cycle. setText
 * captures the first non-empty text as the base, and start runs an infinite ValueAnimator whose
 * frames append a growing prefix of the dot string to that base. The updatingDots flag marks the
 * animator's own setText calls so they never replace the base. The dot string, the per-character
 * duration and startEmpty come from XML attributes or setters, and they must be set before start,
 * which reads them.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.component.R;

public class DotView extends TextView {
    private static transient IpChange $ipChange;
    /**
     * Only one animator is kept; start cancels the previous one before creating another.
     */
    private ValueAnimator anim;
    private String dot;
    /**
     * Base text that each frame appends to; once it is non-empty, later setText calls never
     * replace it.
     */
    private CharSequence originalText;
    private int speed;
    private boolean startEmpty;
    /**
     * True only while a frame writes the text, so setText knows the new text is not a base.
     */
    private boolean updatingDots;

    public DotView(Context context) {
        super(context);
    }

    /**
     * Stops the cycle but leaves the text as the last frame showed it.
     */
    public void cancel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2076234236")) {
            ipChange.ipc$dispatch("2076234236", new Object[]{this});
            return;
        }
        ValueAnimator valueAnimator = this.anim;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1675996043")) {
            ipChange.ipc$dispatch("1675996043", new Object[]{this});
            return;
        }
        // Cancels first, so the infinite animator stops updating a view that is no longer
        // attached.
        ValueAnimator valueAnimator = this.anim;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setDot(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1737596889")) {
            ipChange.ipc$dispatch("1737596889", new Object[]{this, str});
            return;
        }
        this.dot = str;
    }

    public void setSpeed(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-8947246")) {
            ipChange.ipc$dispatch("-8947246", new Object[]{this, new Integer(i)});
            return;
        }
        this.speed = i;
    }

    public void setStartEmpty(boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1336747571")) {
            ipChange.ipc$dispatch("-1336747571", new Object[]{this, new Boolean(z)});
            return;
        }
        this.startEmpty = z;
    }

    @Override // android.widget.TextView
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-58072937")) {
            ipChange.ipc$dispatch("-58072937", new Object[]{this, charSequence, bufferType});
            return;
        }
        super.setText(charSequence, bufferType);
        // Records text only while no base is held and no frame is writing, so the first non-empty
        // text set from outside becomes the base.
        if (TextUtils.isEmpty(this.originalText) && !this.updatingDots) {
            this.originalText = charSequence;
        }
    }

    /**
     * Does nothing when the dot string is empty or null; otherwise each call restarts the
     * animation.
     */
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "259967090")) {
            ipChange.ipc$dispatch("259967090", new Object[]{this});
        } else if (!TextUtils.isEmpty(this.dot)) {
            final char[] charArray = this.dot.toCharArray();
            int length = charArray.length;
            if (this.anim != null) {
                this.anim.cancel();
            }
            // Values run from 0 to the dot length, and a cycle lasts speed milliseconds per
            // character; for example, 3 dots at speed 300 give 900 ms.
            this.anim = ValueAnimator.ofInt(0, length);
            this.anim.setDuration((long) (this.speed * length));
            this.anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient IpChange $ipChange;

                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1204974075")) {
                        ipChange.ipc$dispatch("1204974075", new Object[]{this, valueAnimator});
                        return;
                    }
                    // Appends characters 0 through the value, capped at the length; for three
                    // dots, values 0 to 3 give 1, 2, 3 and 3 dots.
                    int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                    StringBuilder sb = new StringBuilder(DotView.this.originalText);
                    for (int i = 0; i <= intValue; i++) {
                        // With startEmpty, value 0 shows the base text with no dots, so the cycle
                        // begins from nothing.
                        if (!DotView.this.startEmpty || intValue != 0) {
                            char[] cArr = charArray;
                            if (i < cArr.length) {
                                sb.append(cArr[i]);
                            }
                        }
                    }
                    // Setting the flag around setText keeps the frame's text from being taken as a
                    // new base.
                    DotView.this.updatingDots = true;
                    DotView.this.setText(sb.toString());
                    DotView.this.updatingDots = false;
                }
            });
            // INFINITE repeats restart from value 0 each cycle until cancel or detach.
            this.anim.setRepeatCount(ValueAnimator.INFINITE);
            this.anim.start();
        }
    }

    public DotView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DotView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Each attribute's default is the field's current value (null, false or 0), so an omitted
        // attribute leaves it unset, and speed 0 gives a zero-length cycle.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.DotView, i, 0);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = obtainStyledAttributes.getIndex(i2);
            if (index == R.styleable.DotView_dv_dot) {
                setDot(obtainStyledAttributes.getString(index));
            } else if (index == R.styleable.DotView_dv_startEmpty) {
                setStartEmpty(obtainStyledAttributes.getBoolean(index, this.startEmpty));
            } else if (index == R.styleable.DotView_dv_speed) {
                setSpeed(obtainStyledAttributes.getInt(index, this.speed));
            }
        }
        // The TypedArray must be recycled once all values have been read.
        obtainStyledAttributes.recycle();
    }
}
