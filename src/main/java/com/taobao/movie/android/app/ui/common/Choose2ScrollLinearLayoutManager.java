/*
 * A LinearLayoutManager whose vertical scrolling depends on a flag as well as the usual
 * orientation check.
 */
package com.taobao.movie.android.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class Choose2ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean verticalScrollEnabled = true;

    public Choose2ScrollLinearLayoutManager(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag, true by default, and a vertical orientation are needed.
        return verticalScrollEnabled && super.canScrollVertically();
    }

}
