package unnamed;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

/**
 * Picks the banners of the given advertise type bits (and containers), and turns film scores into
 * checked scores and star ratings (see OscarBizUtil).
 */
public class AdvertiseFilter {

    public static List<BannerMo> filter(List<BannerMo> list, int type, CommonConstants.AdvertiseCode... codes) {
        return OscarBizUtil.filterBanners(list, type, codes);
    }

    public static List<BannerMo> filterByTypes(List<BannerMo> list, int type) {
        return OscarBizUtil.filterBanners(list, type);
    }

    /** The score when it lies in (0, 10]; 0 otherwise. */
    public static double a(double score) {
        return OscarBizUtil.clampScore(score);
    }

    public static double roundScore(double score) {
        return a(score);
    }

    /** The star rating shown for a score. */
    public static float toRating(double score) {
        return OscarBizUtil.toStarRating(score);
    }
}
