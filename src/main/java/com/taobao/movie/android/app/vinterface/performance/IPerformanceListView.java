/*
 * Declares the view contract for a performance list page. showAllData delivers the full page at
 * once, banners, recommended performs and both perform lists included. showMoreData passes further
 * PerformMo items, canLoadMore states whether more exist, and refreshCategory supplies a new
 * category list.
 */
package com.taobao.movie.android.app.vinterface.performance;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;
import com.taobao.movie.android.integration.performance.model.PerformMo;
import com.taobao.movie.android.integration.performance.model.RecommendedPerformMo;

import java.util.List;

public interface IPerformanceListView extends ILceeView {

    /**
     * The banner lists and the RecommendedPerformMo values are split by page position, top, middle
     * and bottom. They are passed positionally, several with the same type, so arguments must
     * follow this exact parameter order.
     */
    void showAllData(List<BannerMo> topBannerList, List<BannerMo> middleBannerList, RecommendedPerformMo middleRecommendedPerformMo, List<BannerMo> bottomBannerList, RecommendedPerformMo bottomRecommendedPerformMo, List<PerformMo> performList, List<PerformMo> idxRecommendPerformList);

    void showMoreData(List<PerformMo> performList);

    void canLoadMore(boolean isMoreData);

    void refreshCategory(List<PerformCategoryMo> categoryList);
}
