/*
 * Enlarges the tappable area of a child view by installing a TouchDelegate on an enclosing item
 * view, covering the child's bounds padded by fixed vertical and horizontal amounts. Positions are
 * read when run, so the bounds are meaningful only once both views are laid out.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ExpandTouchAreaRunnable implements Runnable {
    private static transient IpChange $ipChange;
    final BaseShareFavorCommentItem item;
    final float verticalExpand;
    final float horizontalExpand;
    final View itemView;
    final View view;

    ExpandTouchAreaRunnable(BaseShareFavorCommentItem item, View view, View itemView, float vExpand, float hExpand) {
        this.item = item;
        this.view = view;
        this.itemView = itemView;
        this.verticalExpand = vExpand;
        this.horizontalExpand = hExpand;
    }

    @Override
    public void run() {
        IpChange change = $ipChange;
        // When the runtime reports support for this method id, the call goes to the dispatcher and
        // the local body is skipped.
        if (AndroidInstantRuntime.support(change, "-1813014452")) {
            change.ipc$dispatch("-1813014452", new Object[]{this});
            return;
        }
        //获得触摸面积
        int[] locationView = new int[2];

        view.getLocationInWindow(locationView);
        int[] locationItem = new int[2];
        itemView.getLocationInWindow(locationItem);
        Rect bounds = new Rect();
        Rect mHitRect = new Rect();
        view.getHitRect(mHitRect);
        // The bounds must be in itemView's coordinates, so window offsets are subtracted; e.g.
        // view at x=300 and item at x=100 gives left 200, and a width of 40 gives right 240.
        bounds.left = locationView[0] - locationItem[0];
        bounds.top = locationView[1] - locationItem[1];
        bounds.right = bounds.left + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(mHitRect);
        bounds.bottom = bounds.top + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(mHitRect);
        // Expansion is applied after sizing; with hExpand 20 the example becomes left 180, right
        // 260, and the casts truncate fractional results.
        bounds.top = (int) (bounds.top - verticalExpand);
        bounds.bottom = (int) (bounds.bottom + verticalExpand);
        bounds.left = (int) (bounds.left - horizontalExpand);
        bounds.right = (int) (bounds.right + horizontalExpand);
        TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
        // Replaces any delegate previously set on itemView.
        itemView.setTouchDelegate(touchDelegate);
    }
}
