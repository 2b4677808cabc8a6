/*
 * Back handler for the region list. It refuses to leave while no region is selected and the user's
 * stored region has cityCode "-1", showing an alert that asks the user to pick a city.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;

public class CityRequiredClickListener implements View.OnClickListener {
    final RegionListActivity activity;

    public CityRequiredClickListener(RegionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (RegionListActivity.getSelectedRegion(activity)==null && "-1".equals(activity.regionService.getUserRegion().cityCode)) {
            activity.alert("请先选择城市", "请先选择一个您想要观影的城市", "我知道了", null, null, null);
        } else {
            activity.onBackPressed();
        }
    }
}
