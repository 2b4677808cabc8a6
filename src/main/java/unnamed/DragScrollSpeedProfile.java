/*
 * Drag-scroll profile that scrolls in proportion to w up to 0.8 and jumps to a very high speed
 * above it.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.TemplateDragList;
import com.alipay.android.app.template.view.widget.draglist.DragSortListView;

public class DragScrollSpeedProfile implements DragSortListView.DragScrollProfile {
    final TemplateDragList dragList;

    public DragScrollSpeedProfile(TemplateDragList dragList) {
        this.dragList = dragList;
    }

    @Override
    public float getSpeed(float w, long t) {
        // Above 0.8 the speed is the item count divided by 0.001, so 20 items give 20000.
        if (w > 0.8f) {
            // Traverse all views in a millisecond
            return ((float) TemplateDragList.a(dragList).getCount())
                    / 0.001f;
        } else {
            // At or below 0.8 the speed is 10 times w, so w of 0.5 gives 5.
            return (10.0f * w);
        }
    }
}
