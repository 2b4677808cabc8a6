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
        // A successful fix forwards the located region, ignoring a null one; after a failed fix a
        // tap restarts locating. Other states ignore clicks.
        switch (LocateItem.getStatus(item)) {
            case LOCATE_DONE:
                // 定位成功
                LocateItem item = this.item;
                if (LocateItem.getLocatedRegion(this.item)==null) {
                    return;
                }
                LocateItem.getListener(item).onRegionSelected(LocateItem.getLocatedRegion(this.item));
                break;
            case FAIL:
                LocateItem item1 = this.item;
                LocateItem.getLocationManager(item1).startLocate(item1);
                LocateItem.getLocateText(this.item).setText("正在定位 ...");
                break;
            default:
        }
    }
}
