/*
 * A CoordinatorLayout that differs from its parent only in scrollBy, which first offers the call
 * to the static $surgeonFlag handler under key 1 and otherwise scrolls as usual. Only the
 * two-argument constructor exists, so this view must be created with an AttributeSet, as happens
 * when it is inflated from XML.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CommunityCoordinatorLayout extends CoordinatorLayout {
    private static transient ISurgeon $surgeonFlag;

    public CommunityCoordinatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void scrollBy(int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
        } else {
            super.scrollBy(i, i2);
        }
    }
}
