/*
 * Drives a row of heat-level icons: the constructor records the container's children in order, and
 * updateHeatIcons(level) gives each one a lit or grey background by its position. The first child
 * uses a left-end drawable and the last child a right-end drawable. Both methods first ask
 * InstrumentAPI whether the static ISurgeon hook supports their key, and if so they forward the
 * call to it instead of running the local body.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class NcovSkuHeatIconView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the container's children as they were at construction, so views added to the container
     * later are not tracked.
     */
    private List<View> childViews;
    private LinearLayout container;

    public NcovSkuHeatIconView(LinearLayout linearLayout) {
        this.childViews = new ArrayList();
        this.container = linearLayout;
        linearLayout.getContext();
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "3")) {
            if (this.childViews == null) {
                this.childViews = new ArrayList();
            }
            // Clearing before filling keeps the list equal to the container's children in
            // child-index order.
            this.childViews.clear();
            int childCount = this.container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                this.childViews.add(this.container.getChildAt(i));
            }
            return;
        }
        incrementalChange.surgeon$dispatch("3", new Object[]{this});
    }

    /**
     * Position 0 always gets the lit left cap, and a middle position is lit when index < level.
     * The last position is lit only when level equals the child count. With five children and
     * level 3 the row reads left, middle, middle, grey middle, grey right.
     */
    public void updateHeatIcons(int level) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "4")) {
            List<View> list = this.childViews;
            if (list != null) {
                for (int index = 0; index < list.size(); index++) {
                    View view = this.childViews.get(index);
                    if (view != null) {
                        if (index == 0) {
                            view.setBackgroundResource(R.drawable.sku_heat_icon_left);
                        } else {
                            if (index == this.childViews.size() - 1) {
                                if (level - 1 == index) {
                                    view.setBackgroundResource(R.drawable.sku_heat_icon_right);
                                } else {
                                    view.setBackgroundResource(R.drawable.sku_heat_icon_right_hui);
                                }
                            } else if (index < level) {
                                view.setBackgroundResource(R.drawable.sku_heat_icon_middle);
                            } else {
                                view.setBackgroundResource(R.drawable.sku_heat_icon_middle_hui);
                            }
                        }
                    }
                }
            }
        } else {
            incrementalChange.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(level)});
        }
    }
}
