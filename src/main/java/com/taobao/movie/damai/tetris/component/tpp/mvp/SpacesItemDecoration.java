/*
 * Gives every RecyclerView item the same spacing on all four sides, except that layout positions 0
 * and 1 get no top offset.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private static transient IpChange $ipChange;
    private int spacing;

    public SpacesItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-636731780")) {
            ipChange.ipc$dispatch("-636731780", new Object[]{this, outRect, view, parent, state});
            return;
        }
        int position = parent.getChildLayoutPosition(view);
        int i = this.spacing;
        outRect.right = i;
        outRect.left = i;
        outRect.bottom = i;
        outRect.top = i;
        // Both parity branches assign the spacing that is already set, so left and right stay
        // equal for odd and even positions.
        if (position % 2 == 0) {
            outRect.right = i;
        } else {
            outRect.left = i;
        }
        // Example with spacing 10: positions 0 and 1 get top 0, position 2 gets top 10, and the
        // bottom is 10 for all of them.
        if (position <= 1) {
            outRect.top = 0;
        } else {
            outRect.top = i;
        }
    }
}
