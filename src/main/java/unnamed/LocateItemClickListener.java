/*
 * Click handler for the current-location row. After a successful locate it reports the located
 * region to the item's listener; after a failure it starts locating again and shows a progress
 * text. In any other state it does nothing.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.Region.LocateItem;

public class LocateItemClickListener implements View.OnClickListener {
    final LocateItem item;

    public LocateItemClickListener(LocateItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (item.getStatus()) {
            case LOCATE_DONE:
                // 定位成功
                LocateItem item = this.item;
                // A finished locate that produced no region is ignored.
                if (this.item.getSelectedRegion()==null) {
                    return;
                }
                item.getListener().onRegionSelected(this.item.getSelectedRegion());
                break;
            case FAIL:
                LocateItem item1 = this.item;
                item1.getLocator().locate(item1);
                this.item.getNameView().setText("正在定位 ...");
                break;
            default:
        }
    }
}
