/*
 * ViewPager variant that records where each touch starts and claims drags that are clearly
 * horizontal: more than 90 raw pixels sideways and more sideways than vertical.
 * setCurrentItem(int) jumps between pages without animation. dispatchTouchEvent sees each event
 * before onInterceptTouchEvent, so the down position is stored before any move is checked. The
 * overridden touch methods catch IllegalArgumentException from the superclass, log it and return
 * false; the dispatch and intercept methods also return false when there are no children.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.Logger4;

public class SmartVideoTabViewPager extends ViewPager {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, written by dispatchTouchEvent and read by
     * onInterceptTouchEvent.
     */
    private float beginX;
    private float beginY;

    public SmartVideoTabViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, motionEvent})).booleanValue();
        }
        try {
            if (getChildCount() == 0) {
                return false;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.beginX = motionEvent.getRawX();
                this.beginY = motionEvent.getRawY();
            }
            return super.dispatchTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            Logger4.e("SmartVideoTabViewPager", e.toString());
            return false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, motionEvent})).booleanValue();
        }
        try {
            if (getChildCount() == 0) {
                return false;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Take over clearly horizontal drags
                float abs = Math.abs(this.beginX - motionEvent.getRawX());
                float abs2 = Math.abs(this.beginY - motionEvent.getRawY());
                // Example: a down at (100, 200) and a move to (220, 250) give dx 120 and dy 50, so
                // the pager intercepts and the child stops getting the gesture.
                if (abs > 90.0f && abs2 < abs) {
                    return true;
                }
            }
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            Logger4.e("SmartVideoTabViewPager", e.toString());
            return false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, motionEvent})).booleanValue();
        }
        try {
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            Logger4.e("SmartVideoTabViewPager", e.toString());
            return false;
        }
    }

    /**
     * The single-argument form switches pages with smooth scrolling turned off.
     */
    @Override // androidx.viewpager.widget.ViewPager
    public void setCurrentItem(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
        } else {
            setCurrentItem(i, false);
        }
    }
}
