/*
 * A CoordinatorLayout that filters the end of nested scrolls: a RecyclerView may end one only when
 * its tag equals the film detail page tag string, and every other kind of view goes to the normal
 * handling.
 */
package com.taobao.movie.android.app.ui.filmdetail.behavior;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.ResourceUtils;

public class FDCoordinatorLayout extends CoordinatorLayout {
    private static transient ISurgeon $surgeonFlag;

    public FDCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onStopNestedScroll(@NonNull View view, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, Integer.valueOf(i)});
        } else {
            // only the film detail page's own list may end the nested scroll
            if ((view instanceof RecyclerView) && !TextUtils.equals((String) view.getTag(), ResourceUtils.getString(R.string.tag_film_detail_page_recyclerview))) {
                return;
            }
            super.onStopNestedScroll(view, i);
        }
    }

    public FDCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FDCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
