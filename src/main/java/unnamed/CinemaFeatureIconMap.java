/*
 * Maps each cinema feature code to an icon string resource. The detail adapter sets that resource
 * as the icon text of a feature row. All entries are added once, in the constructor.
 */
package unnamed;

import android.util.SparseIntArray;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

final class CinemaFeatureIconMap extends SparseIntArray {

    /**
     * Keys are the features' code values, not their order in the enum. SparseIntArray keeps keys
     * sorted, and size() counts distinct codes, which the adapter uses as its clamp bound.
     */
    CinemaFeatureIconMap() {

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
        // IMAX and IMAX_0 point to the same icon, so both codes draw the same glyph.
        put(CinemaMo.CinemaFeature.IMAX.code,R.string.iconf_imax);
        put(CinemaMo.CinemaFeature.DMAX.code,R.string.iconf_dmax);
       put(CinemaMo.CinemaFeature.FOUR_D.code,R.string.iconf_4d);
       put(CinemaMo.CinemaFeature.CARD.code,R.string.iconf_slot_card);

    }
}
