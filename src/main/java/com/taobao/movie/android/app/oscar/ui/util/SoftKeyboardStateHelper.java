/*
 * Tracks whether the soft keyboard is open over a view's window and notifies registered listeners
 * when that state flips. On each global layout it compares the root view's height with the visible
 * display frame, and a gap above a quarter of the screen height counts as open. keyboardOpen
 * carries the state between layouts, so listeners hear only transitions and not every pass.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedList;
import java.util.List;

import unnamed.DebugLogger5;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.StringBuilderUtil2;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "SoftKeyboardStateHelper";
    private static transient ISurgeon $surgeonFlag;
    private boolean keyboardOpen;
    /**
     * Notified in registration order; null entries are skipped at notification time, and a
     * listener added twice is called once per entry.
     */
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View view;

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardClosed();

        void onSoftKeyboardOpened(int keyboardHeight);
    }

    public SoftKeyboardStateHelper(View view) {
        this.view = view;
        this.keyboardOpen = false;
        // Registration happens here, so the helper reacts to layouts as soon as it is built.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(SoftKeyboardStateListener softKeyboardStateListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, softKeyboardStateListener});
            return;
        }
        this.listeners.add(softKeyboardStateListener);
    }

    public boolean isKeyboardOpen() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return this.keyboardOpen;
    }

    @Override
    public void onGlobalLayout() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        Logger4.logDebug(TAG, "onGlobalLayout");
        Rect rect = new Rect();
        this.view.getWindowVisibleDisplayFrame(rect);
        // The gap is the part of the root view not covered by the visible frame. Example: a 2000
        // px root and a 1200 px visible frame give 800.
        int height = this.view.getRootView().getHeight() - (rect.bottom - rect.top);
        Logger4.logDebug(TAG, StringBuilderUtil2.createBuilder("check:").append(this.keyboardOpen).append(", height diff: ").append(height).toString());
        // With a 2000 px screen the threshold is 500, so a gap of 800 opens with height 800. A gap
        // exactly equal to the threshold changes nothing in either state.
        if (!this.keyboardOpen && height > DensityUtil4.screenHeight() / 4) {
            DebugLogger5.logWithValue("open keyboard: ", height, TAG);
            // The flag flips before the hook check, so isKeyboardOpen reports the new state even
            // when hook 7 or 8 takes over notification.
            this.keyboardOpen = true;
            ISurgeon openSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(openSurgeon, "7")) {
                openSurgeon.surgeon$dispatch("7", new Object[]{this, new Integer(height)});
                return;
            }
            for (SoftKeyboardStateListener softKeyboardStateListener : this.listeners) {
                if (softKeyboardStateListener != null) {
                    softKeyboardStateListener.onSoftKeyboardOpened(height);
                }
            }
        } else if (this.keyboardOpen && height < DensityUtil4.screenHeight() / 4) {
            Logger4.logDebug(TAG, "close keyboard");
            this.keyboardOpen = false;
            ISurgeon closeSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(closeSurgeon, "8")) {
                closeSurgeon.surgeon$dispatch("8", new Object[]{this});
                return;
            }
            for (SoftKeyboardStateListener softKeyboardStateListener : this.listeners) {
                if (softKeyboardStateListener != null) {
                    softKeyboardStateListener.onSoftKeyboardClosed();
                }
            }
        }
    }

    public void removeListener(SoftKeyboardStateListener softKeyboardStateListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, softKeyboardStateListener});
            return;
        }
        this.listeners.remove(softKeyboardStateListener);
    }
}
