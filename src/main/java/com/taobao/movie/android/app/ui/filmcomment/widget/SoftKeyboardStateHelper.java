/*
 * Tracks whether the soft keyboard is showing by comparing the root view's height with the
 * window's visible frame on every global layout pass of the given view's tree, and notifies
 * registered listeners when that state flips. The constructor registers the helper as the layout
 * listener, so callbacks start as soon as it is built, and keyboardOpen remembers the last decided
 * state so each open or close is reported once. Each method first offers its call to $surgeonFlag
 * and runs its own body only when InstrumentAPI.support declines the key.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

import unnamed.DebugLogger5;
import unnamed.StringBuilderFactory;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null entries are allowed because the notify loops skip them; a listener added twice gets
     * every callback twice, and remove drops one occurrence.
     */
    private final List<SoftKeyboardStateListener> listeners;
    private final View observedView;
    /**
     * Starts false, so if the keyboard is already up when the helper is built, the first layout
     * pass that sees the large gap reports it as opened.
     */
    private boolean keyboardOpen;

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);
        void onSoftKeyboardClosed();
    }

    public SoftKeyboardStateHelper(View activityRootView) {
        this.listeners = new LinkedList<>();
        this.observedView = activityRootView;
        this.keyboardOpen = false;
        this.observedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public boolean isKeyboardOpen() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return this.keyboardOpen;
    }

    public void addStateListener(SoftKeyboardStateListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, listener});
        } else {
            this.listeners.add(listener);
        }
    }

    public void removeStateListener(SoftKeyboardStateListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, listener});
        } else {
            this.listeners.remove(listener);
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LogUtil.log("SoftKeyboardStateHelper", "onGlobalLayout");
        Rect visibleFrame = new Rect();
        this.observedView.getWindowVisibleDisplayFrame(visibleFrame);
        // Everything outside the visible frame counts, including the status bar; e.g. root height
        // 2000 and frame top 60, bottom 1200 give 2000 - 1140 = 860.
        int heightDiff = this.observedView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
        LogUtil.log("SoftKeyboardStateHelper", StringBuilderFactory.create("check:").append(this.keyboardOpen).append(", height diff: ").append(heightDiff).toString());
        // the keyboard counts as open while it hides more than a quarter of the screen height
        if (!this.keyboardOpen && heightDiff > DisplayUtil.getScreenHeight() / 4) {
            DebugLogger5.log("open keyboard: ", heightDiff, "SoftKeyboardStateHelper");
            this.keyboardOpen = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (this.keyboardOpen && heightDiff < DisplayUtil.getScreenHeight() / 4) {
            LogUtil.log("SoftKeyboardStateHelper", "close keyboard");
            this.keyboardOpen = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(keyboardHeightInPx)});
            return;
        }
        // The list is iterated in place, so a listener must not add or remove listeners from
        // inside its callback, or LinkedList's fail-fast iterator throws.
        for (SoftKeyboardStateListener listener : this.listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        for (SoftKeyboardStateListener listener : this.listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
