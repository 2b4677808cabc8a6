/*
 * An abstract FrameLayout that holds a one-byte state and declares the callbacks a subclass
 * implements for the open, scroll, over, load, second, fling and finish stages. It also declares
 * setters for the pull and refresh animations, the refresh image and the text colour. Every
 * constructor calls the abstract init, so a subclass's init runs before that subclass's own field
 * initialisers and constructor body. getState and setState only read and write mState; nothing
 * here moves between states or calls the callbacks.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class OverView extends FrameLayout {
    private static transient ISurgeon $surgeonFlag;
    /**
     * These are plain byte constants, not an enum, so setState accepts any byte, including values
     * outside 0 to 7.
     */
    public static final byte STATE_CLOSE = 0;
    public static final byte STATE_FINISH = 7;
    public static final byte STATE_LOAD = 4;
    public static final byte STATE_OPEN = 1;
    public static final byte STATE_OVER = 2;
    public static final byte STATE_RELEASE = 3;
    public static final byte STATE_SECOND = 6;
    public static final byte STATE_SECOND_TIP = 5;
    /**
     * Starts at STATE_CLOSE (0).
     */
    protected byte mState = 0;

    public abstract void init();

    public abstract void onFinish();

    public abstract void onFlingToSecond(int dy);

    public abstract void onLoad();

    protected abstract void onOpen();

    public abstract void onOver();

    protected abstract void onScroll(int dy, int over);

    public abstract void onSecond();

    public abstract void onSecondTip();

    public abstract void setPullAnimation(String url);

    public abstract void setRefreshAnimation(String url);

    public abstract void setRefreshImage(Bitmap bmp);

    public abstract void setRefreshTextColor(int color);

    public OverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public OverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverView(Context context) {
        super(context);
        init();
    }

    public byte getState() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Byte) iSurgeon.surgeon$dispatch("3", new Object[]{this})).byteValue();
        }
        return this.mState;
    }

    public void setState(byte state) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            this.mState = state;
        } else {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, new Byte(state)});
        }
    }

    /**
     * Empty unless InstrumentAPI supports slot 1; without that it has no effect, and subclasses
     * may override it.
     */
    public void onRelease() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }
}
