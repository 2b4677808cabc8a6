package unnamed;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

/**
 * Picks the home page banners of the given advertise type bits and containers, and checks film
 * scores (see OscarBizUtil).
 */
public class AdvertiseListHelper {

    public static List<BannerMo> filterAdvertises(List<BannerMo> list, int type, CommonConstants.AdvertiseCode[] codes) {
        return OscarBizUtil.filterBanners(list, type, codes);
    }

    public static List<BannerMo> filterAdvertisesByTypeMask(List<BannerMo> list, int typeMask, CommonConstants.AdvertiseCode[] codes) {
        return OscarBizUtil.filterBanners(list, typeMask, codes);
    }

    /** The score when it lies in (0, 10]; 0 for a missing or out-of-range score. */
    public static double round(Double score) {
        return score == null ? 0.0d : OscarBizUtil.clampScore(score);
    }

    public static double roundScore(Double score) {
        return round(score);
    }

    public static double formatScore(Double score) {
        return round(score);
    }
}
