/*
 * Animates RecyclerView items with fades: added items start transparent and fade to opaque, and
 * removed items fade to transparent. Durations, delays and the interpolator come from the
 * inherited BaseItemAnimator members.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class FadeInAnimator extends BaseItemAnimator {
    /**
     * When this is set and supports a method's key, each override below forwards the call to it
     * and skips its own body.
     */
    private static transient IpChange $ipChange;

    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1612340542")) {
            change.ipc$dispatch("-1612340542", new Object[]{this, holder});
            return;
        }
        final View view = holder.itemView;
        // Fades from the current alpha to 0 after the holder's remove delay; the listener gets
        // this holder's start, end and cancel callbacks.
        ViewCompat.animate(view).alpha(0).setDuration(getRemoveDuration()).setInterpolator(interpolator).setListener(new DefaultRemoveVpaListener(holder)).setStartDelay(getRemoveDelay(holder)).start();
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-575086268")) {
            change.ipc$dispatch("-575086268", new Object[]{this, holder});
            return;
        }
        // Sets alpha to 0 before the add animation so animateAddImpl fades the item in instead of
        // showing it at once.
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1844367477")) {
            change.ipc$dispatch("-1844367477", new Object[]{this, holder});
            return;
        }
        final View view = holder.itemView;
        // Animates back to full alpha; without the earlier zero, an already visible item would
        // show no fade.
        ViewCompat.animate(view).alpha(1).setDuration(getAddDuration())
                .setInterpolator(interpolator).setListener(new DefaultAddVpaListener(holder)).setStartDelay(getAddDelay(holder)).start();
    }
}
