/*
 * A ViewPager that can be locked so it ignores gestures, and that catches two exception types the
 * base class can throw while deciding whether to intercept a touch. Both touch methods read one
 * lock flag, and each method may instead be handed to the static surgeon hook.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.Logger4;

public class SafeViewPager extends ViewPager {
    private static transient ISurgeon $surgeonFlag;

    private static final String TAG;
    /**
     * While true, both touch methods return false at once. The pager then neither intercepts nor
     * consumes events, which stay with children or go back to parents.
     */
    private boolean isLocked = false;

    static {
        TAG = "SafeViewPager";
    }

    public SafeViewPager(Context context) {
        super(context);
    }

    public boolean isLocked() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5") ? ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue() : this.isLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, motionEvent})).booleanValue();
        } else if (this.isLocked) {
            return false;
        } else {
            // An IllegalArgumentException or ArrayIndexOutOfBoundsException from the base class is
            // logged and treated as "not intercepting", so the gesture carries on instead of
            // crashing. Any other exception still propagates.
            try {
                return super.onInterceptTouchEvent(motionEvent);
            } catch (IllegalArgumentException e) {
                Logger4.logThrowable(TAG, e);
                return false;
            } catch (ArrayIndexOutOfBoundsException e) {
                Logger4.logThrowable(TAG, e);
                return false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, motionEvent})).booleanValue();
        }
        // This method has no catch, so exceptions from super.onTouchEvent propagate.
        if (this.isLocked) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setLocked(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.isLocked = z;
        }
    }

    /**
     * The flag is read on every event, so flipping it takes effect from the next event, even in
     * the middle of a gesture.
     */
    public void toggleLock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            this.isLocked = !this.isLocked;
        }
    }

    public SafeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
