/*
 * Measures the visible display frame of an activity's decor view on every global layout pass. It
 * reports a shrink of more than 100dp as keyboard shown and a growth of more than 100dp as
 * keyboard hidden, passing the difference in pixels. The anonymous layout listener shares
 * lastHeight and listener with its outer instance, and INSTANCES maps each decor view to that
 * instance.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.DisplayHelper;

/**
 * Reports keyboard show and hide from changes in the visible frame height of the activity's decor
 * view. setListener reuses one instance per decor view, so later calls replace the callback instead
 * of adding another layout listener.
 */
public class SoftKeyBoardListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Weak keys let a decor view be collected once nothing else uses it. Weak values keep the
     * instance, which holds the decor view strongly, from pinning its own key.
     */
    private static final Map<View, WeakReference<SoftKeyBoardListener>> INSTANCES = new WeakHashMap<>();
    private View decorView;
    private OnSoftKeyBoardChangeListener listener;
    /**
     * Last accepted visible-frame height in pixels; 0 means no layout has been measured yet.
     */
    int lastHeight;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardHide(int height);

        void keyBoardShow(int height);
    }

    /**
     * Each direct construction adds another layout listener, bypassing the INSTANCES reuse done in
     * setListener.
     */
    public SoftKeyBoardListener(final Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onGlobalLayout() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                Rect rect = new Rect();
                SoftKeyBoardListener.this.decorView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                System.out.println("" + height);
                // The first measured layout only records a baseline and never fires a callback.
                if (SoftKeyBoardListener.this.lastHeight == 0) {
                    SoftKeyBoardListener.this.lastHeight = height;
                } else if (SoftKeyBoardListener.this.lastHeight != height) {
                    // Example: at 3 px per dp the threshold is 300 px, so a drop from 1800 to 1000
                    // calls keyBoardShow(800). Shifts within the threshold leave lastHeight
                    // unchanged, so later layouts still compare against the last accepted height.
                    if (SoftKeyBoardListener.this.lastHeight - height > DisplayHelper.instance.dpToPxInt(100.0f)) {
                        if (SoftKeyBoardListener.this.listener != null) {
                            SoftKeyBoardListener.this.listener.keyBoardShow(SoftKeyBoardListener.this.lastHeight - height);
                        }
                        SoftKeyBoardListener.this.lastHeight = height;
                    } else if (height - SoftKeyBoardListener.this.lastHeight > DisplayHelper.instance.dpToPxInt(100.0f)) {
                        if (SoftKeyBoardListener.this.listener != null) {
                            SoftKeyBoardListener.this.listener.keyBoardHide(height - SoftKeyBoardListener.this.lastHeight);
                        }
                        SoftKeyBoardListener.this.lastHeight = height;
                    }
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{activity, onSoftKeyBoardChangeListener});
        } else {
            View decor = activity.getWindow().getDecorView();
            WeakReference<SoftKeyBoardListener> ref = INSTANCES.get(decor);
            SoftKeyBoardListener instance = ref != null ? ref.get() : null;
            if (instance == null) {
                instance = new SoftKeyBoardListener(activity);
                INSTANCES.put(decor, new WeakReference<>(instance));
            }
            // A null callback is allowed; the layout listener checks for null before each call.
            instance.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        }
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, onSoftKeyBoardChangeListener});
        } else {
            this.listener = onSoftKeyBoardChangeListener;
        }
    }
}
