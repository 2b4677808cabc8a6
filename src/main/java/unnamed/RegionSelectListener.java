/*
 * Callback that receives the region a user picks from a region list row.
 */
package unnamed;

import com.taobao.movie.android.integration.model.RegionMo;

public interface RegionSelectListener {
    void onRegionSelected(RegionMo mo);
}
