/*
 * Mobile registration screen that uses its own layout and lets registration go ahead only when a
 * protocol checkbox allows it. initViews finds the checkbox and asks its parent to widen the box's
 * tap area by 30 pixels on each side. onClick intercepts the register button and calls
 * registerAction only when isMovieUserProtocolChecked passes, and that check shows a toast when it
 * fails. The widening is posted to the parent and finished in applyExpandedTouchArea, which
 * installs a TouchDelegate there.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.Toast;

import com.ali.user.mobile.register.ui.AliUserMobileRegisterFragment;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.R;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.Nullable;

import unnamed.ExpandTouchAreaRunnable;

public final class MovieUserMobileRegisterFragment extends AliUserMobileRegisterFragment {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private CheckBox mProtocolCheckbox;

    @Override
    protected void initViews(@Nullable View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        super.initViews(view);
        // A null root leaves the checkbox null. A null checkbox later counts as checked, and
        // expandTouchArea then does nothing.
        mProtocolCheckbox = view != null ? (CheckBox) view.findViewById(R.id.movie_user_register_protocol_checkbox) : null;
        expandTouchArea(mProtocolCheckbox, 30, 30, 30, 30);
    }

    @Override
    public void onClick(@Nullable View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, view});
        } else if (view != null && view.getId() == R.id.aliuser_register_reg_btn) {
            if (isMovieUserProtocolChecked()) {
                registerAction();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected int getLayoutContent() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.movie_user_fragment_mobile_register;
    }

    private final boolean isMovieUserProtocolChecked() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        CheckBox checkBox = mProtocolCheckbox;
        boolean z = true;
        // Only an existing, unchecked box fails the check; a missing checkbox is treated as
        // accepted.
        if (checkBox != null && !checkBox.isChecked()) {
            z = false;
        }
        if (!z) {
            Toast.makeText(getContext(), getString(R.string.movie_user_register_protocol_unchecked_tip), Toast.LENGTH_SHORT).show();
        }
        return z;
    }

    /**
     * Does nothing unless the view has a View parent. The work is posted to that parent, so the
     * hit rect is read later on the UI thread rather than during initViews. The first two amounts
     * reach the runnable in swapped order, which has no effect when all four are equal, as in
     * initViews.
     */
    private final void expandTouchArea(View view, int i, int i2, int i3, int i4) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)});
            return;
        }
        ViewParent parent = view != null ? view.getParent() : null;
        View view2 = parent instanceof View ? (View) parent : null;
        if (view2 != null) {
            view2.post(new ExpandTouchAreaRunnable(view, i2, i, i3, i4, view2, 2));
        }
    }

    private static final void applyExpandedTouchArea(View view, int i, int i2, int i3, int i4, View view2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), view2});
            return;
        }
        // Grows the child's hit rect, in parent coordinates, by i on top, i2 on the left, i3 on
        // the right and i4 at the bottom, clamping each edge at 0. For example, left 10, top 5,
        // right 60, bottom 45 with 30 on each side becomes 0, 0, 90, 75.
        Rect rect = new Rect();
        view.getHitRect(rect);
        rect.top = RangesKt.coerceAtLeast(rect.top - i, 0);
        rect.left = RangesKt.coerceAtLeast(rect.left - i2, 0);
        rect.right = RangesKt.coerceAtLeast(rect.right + i3, 0);
        rect.bottom = RangesKt.coerceAtLeast(rect.bottom + i4, 0);
        // A parent holds one TouchDelegate, so this replaces any delegate set on it earlier.
        view2.setTouchDelegate(new TouchDelegate(rect, view));
    }

    // Entry point used by the runnable posted in expandTouchArea.
    public static void runExpandTouchArea(View view, int i, int i2, int i3, int i4, View view2) {
        applyExpandedTouchArea(view, i, i2, i3, i4, view2);
    }
}
