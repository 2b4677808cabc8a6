/*
 * Lookup table from each cinema feature code to the string resource id of that feature's
 * descriptive text. It mirrors FeatureIconMap code for code and is read through
 * FilmUtils.getFeatureText, which returns the IMAX text for codes that are missing. As a
 * SparseIntArray, a repeated code keeps only its last value.
 */
package unnamed;

import android.util.SparseIntArray;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

final class FeatureTextMap extends SparseIntArray {
    FeatureTextMap() {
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

        // IMAX shares its text resource with IMAX_0, in step with the icon table.
        put(CinemaMo.CinemaFeature.IMAX.code, R.string.cinema_detail_imax);
        put(CinemaMo.CinemaFeature.DMAX.code, R.string.cinema_detail_dmax);
        put(CinemaMo.CinemaFeature.FOUR_D.code, R.string.cinema_detail_4d);

        put(CinemaMo.CinemaFeature.CARD.code, R.string.cinema_detail_slot_card);
        put(CinemaMo.CinemaFeature.DOLBY.code, R.string.cinema_detail_dolby);
        put(CinemaMo.CinemaFeature.FOUR_K.code, R.string.cinema_detail_4k);
        put(CinemaMo.CinemaFeature.REALD.code, R.string.cinema_detail_reald);
        put(CinemaMo.CinemaFeature.DOUBLED.code, R.string.cinema_detail_double_d);
        put(CinemaMo.CinemaFeature.FOUR_DX.code, R.string.cinema_detail_4dx);

        // Keep these entries matched with FeatureIconMap so every code that has an icon also has
        // its text.
        put(CinemaMo.CinemaFeature.CINEMA_CARD.code, R.string.cinema_detail_cinema_card);
        put(CinemaMo.CinemaFeature.FACILITY.code, R.string.cinema_detail_facility);
        put(CinemaMo.CinemaFeature.BUSLINE.code, R.string.cinema_detail_busline);
    }
}
