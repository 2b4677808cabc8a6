/*
 * Paints a row of heat-level icons held in a LinearLayout. The constructor snapshots the
 * container's children once, so children added later are not painted. applyIconBackgrounds then
 * gives each child a left, middle or right drawable, choosing the normal or _hui variant by
 * comparing its index to the selected group count. Both methods first check a surgeon hook and,
 * when it is supported, dispatch to it instead of running their body.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class SkuHeatBar {
    private static transient ISurgeon $surgeonFlag;
    private LinearLayout container;
    private List<View> childViews = new ArrayList();

    public SkuHeatBar(LinearLayout linearLayout) {
        this.container = linearLayout;
        linearLayout.getContext();
        ISurgeon surgeon = $surgeonFlag;
        // Hotpatch hook: hand the work to an installed patch if there is one
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            if (childViews == null) {
                childViews = new ArrayList();
            }
            childViews.clear();
            int childCount = this.container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                childViews.add(this.container.getChildAt(i));
            }
        }
    }

    public void applyIconBackgrounds(int playSkuSelectedGroup) {
        ISurgeon surgeon = $surgeonFlag;
        // Hotpatch hook: hand the work to an installed patch if there is one
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(playSkuSelectedGroup)});
            return;
        }
        if (childViews == null) {
            return;
        }
        // Example with 5 children and playSkuSelectedGroup 3: index 0 gets left, indices 1 and 2
        // get middle, index 3 gets middle_hui, and index 4 gets right_hui because 3 - 1 is not 4.
        for (int i = 0; i < childViews.size(); i++) {
            View view = childViews.get(i);
            if (view != null) {
                // The first child always gets the left drawable, whatever the selection. With a
                // single child this branch wins over the last-child branch.
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.sku_heat_icon_left);
                } else if (i == childViews.size() - 1) {
                    // The last icon is lit only when playSkuSelectedGroup equals the child count.
                    if (playSkuSelectedGroup - 1 == i) {
                        view.setBackgroundResource(R.drawable.sku_heat_icon_right);
                    } else {
                        view.setBackgroundResource(R.drawable.sku_heat_icon_right_hui);
                    }
                } else if (i < playSkuSelectedGroup) {
                    view.setBackgroundResource(R.drawable.sku_heat_icon_middle);
                } else {
                    view.setBackgroundResource(R.drawable.sku_heat_icon_middle_hui);
                }
            }
        }
    }
}
