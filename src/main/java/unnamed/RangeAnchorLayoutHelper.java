/*
 * A layout helper that sets the anchor's a field to one end of this helper's range when the layout
 * manager checks anchor info. It uses the range's d() when the anchor's flag c is set and c()
 * otherwise.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public class RangeAnchorLayoutHelper extends com.alibaba.android.vlayout.layout.a_2 {

    public RangeAnchorLayoutHelper(){
        new Rect();
    }

    @Override
    public void checkAnchorInfo(RecyclerView.State state, VirtualLayoutManager.c anchorInfo, LayoutManagerHelper layoutManagerHelper) {
        if (anchorInfo.c) {
            anchorInfo.a = (Integer) getRange().d();
        } else {
            anchorInfo.a = (Integer) getRange().c();
        }
    }
}
