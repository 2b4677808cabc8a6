/*
 * Fetches the user's region through a new RegionExtServiceImpl created on each call.
 */
package unnamed;

import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.model.RegionMo;

public final class RegionProvider {
    public static RegionMo getCurrentRegion() {
        return new RegionExtServiceImpl().getUserRegion();
    }
}
