/*
 * Lookup table from each cinema feature code to the string resource id shown as that feature's
 * icon. It is filled once in the constructor and read through FilmUtils.getFeatureIcon, which
 * falls back to the IMAX icon for codes not listed here. Because it is a SparseIntArray, a later
 * put with the same code overwrites an earlier one.
 */
package unnamed;

import android.util.SparseIntArray;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

final class FeatureIconMap extends SparseIntArray {
    FeatureIconMap() {
        // IMAX_0 and IMAX map to the same resource, so both codes show one icon.
        put(CinemaMo.CinemaFeature.IMAX_0.code, R.string.iconf_imax);
        put(CinemaMo.CinemaFeature.PARK.code, R.string.iconf_park);
        put(CinemaMo.CinemaFeature.GLASS.code, R.string.iconf_3d_glass);
        put(CinemaMo.CinemaFeature.COMMODITY.code, R.string.iconf_commodity);
        put(CinemaMo.CinemaFeature.FOOD.code, R.string.iconf_food);
        put(CinemaMo.CinemaFeature.RESET.code, R.string.iconf_reset);
        put(CinemaMo.CinemaFeature.LOVE.code, R.string.iconf_love_seat);
        put(CinemaMo.CinemaFeature.CHILD.code, R.string.iconf_child);
        put(CinemaMo.CinemaFeature.REFUND.code, R.string.iconf_refund);
        put(CinemaMo.CinemaFeature.WIFI.code, R.string.iconf_wifi);
        put(CinemaMo.CinemaFeature.VIP.code, R.string.iconf_vip);

        put(CinemaMo.CinemaFeature.IMAX.code, R.string.iconf_imax);
        put(CinemaMo.CinemaFeature.DMAX.code, R.string.iconf_dmax);
        put(CinemaMo.CinemaFeature.FOUR_D.code, R.string.iconf_4d);

        // Each feature added to CinemaFeature needs an entry here; otherwise it shows the fallback
        // icon.
        put(CinemaMo.CinemaFeature.CARD.code, R.string.iconf_slot_card);
        put(CinemaMo.CinemaFeature.DOLBY.code, R.string.iconf_dolby);
        put(CinemaMo.CinemaFeature.FOUR_K.code, R.string.iconf_4k);
        put(CinemaMo.CinemaFeature.REALD.code, R.string.iconf_reald);
        put(CinemaMo.CinemaFeature.DOUBLED.code, R.string.iconf_double_d);
        put(CinemaMo.CinemaFeature.FOUR_DX.code, R.string.iconf_4dx);

        put(CinemaMo.CinemaFeature.CINEMA_CARD.code, R.string.iconf_membercard);
        put(CinemaMo.CinemaFeature.FACILITY.code, R.string.iconf_env);
        put(CinemaMo.CinemaFeature.BUSLINE.code, R.string.iconf_bus);
    }
}
