/*
 * Sets list-item background drawables from the presenter's position in its group. When
 * InstrumentAPI.support accepts a method's key, the call goes to surgeon$dispatch instead.
 */
package com.alibaba.pictures.bricks.component;

import android.view.View;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsPresenter;

public class SearchItemUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void applyChildBackground(AbsPresenter absPresenter, View view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{absPresenter, view});
        } else if (absPresenter.isOnlyChild()) {
            view.setBackgroundResource(R.drawable.bricks_list_bg_radius);
        } else if (absPresenter.isFirstChild()) {
            view.setBackgroundResource(R.drawable.bricks_list_bg_topradius);
        } else if (absPresenter.isLastChild()) {
            view.setBackgroundResource(R.drawable.bricks_list_bg_bottomradius);
        } else {
            // An item that is none of only, first or last gets the plain background.
            view.setBackgroundResource(R.drawable.bricks_list_bg);
        }
    }

    /**
     * Applies the same drawable as the only-child case, whatever the item's position.
     */
    public static void applyRadiusBackground(View view) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{view});
        } else {
            view.setBackgroundResource(R.drawable.bricks_list_bg_radius);
        }
    }
}
