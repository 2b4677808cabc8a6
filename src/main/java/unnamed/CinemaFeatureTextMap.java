/*
 * Maps each cinema feature code to a string resource for its label. The detail adapter resolves
 * that label with getString and appends the feature's own description. It uses the same set of
 * feature codes as the icon map, which keeps the size() clamp in both lookups aligned.
 */
package unnamed;

import android.util.SparseIntArray;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

final class CinemaFeatureTextMap extends SparseIntArray {

    CinemaFeatureTextMap() {
        put(CinemaMo.CinemaFeature.IMAX_0.code, R.string.cinema_detail_imax);
        put(CinemaMo.CinemaFeature.PARK.code, R.string.cinema_detail_park);
        put(CinemaMo.CinemaFeature.GLASS.code, R.string.cinema_detail_3d_glass);
        put(CinemaMo.CinemaFeature.COMMODITY.code, R.string.cinema_detail_commodity);
        put(CinemaMo.CinemaFeature.FOOD.code, R.string.cinema_detail_food);

        put(CinemaMo.CinemaFeature.RESET.code, R.string.cinema_detail_reset);
        put(CinemaMo.CinemaFeature.LOVE.code, R.string.cinema_detail_love_seat);
        put(CinemaMo.CinemaFeature.CHILD.code, R.string.cinema_detail_child);
        put(CinemaMo.CinemaFeature.REFUND.code, R.string.cinema_detail_refund);
        put(CinemaMo.CinemaFeature.WIFI.code, R.string.cinema_detail_wifi);
        put(CinemaMo.CinemaFeature.VIP.code, R.string.cinema_detail_vip);
        // IMAX shares its label with IMAX_0.
        put(CinemaMo.CinemaFeature.IMAX.code,R.string.cinema_detail_imax);
        put(CinemaMo.CinemaFeature.DMAX.code,R.string.cinema_detail_dmax);
        put(CinemaMo.CinemaFeature.FOUR_D.code,R.string.cinema_detail_4d);
        put(CinemaMo.CinemaFeature.CARD.code,R.string.cinema_detail_slot_card);

    }
}
