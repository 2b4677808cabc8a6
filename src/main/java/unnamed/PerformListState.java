/*
 * Holds the state of a performance list page: category, banner, recommendation and performance
 * lists, plus paging and region fields. applyResponse may first reset, then drops any response
 * whose region differs from the requested one. Otherwise it replaces the sections that arrived
 * non-empty. Copy-on-write lists let readers iterate a snapshot while updates run.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;
import com.taobao.movie.android.integration.performance.model.PerformMo;
import com.taobao.movie.android.integration.performance.model.RecommendedPerformMo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 戏单主页状态
 */
public class PerformListState  {

    public List<PerformCategoryMo> performCategories = new CopyOnWriteArrayList<>();
    public List<BannerMo> banners = new CopyOnWriteArrayList<>();
    public List<BannerMo> topBanners = new CopyOnWriteArrayList<>();
    public List<BannerMo> bottomBanners = new CopyOnWriteArrayList<>();
    public List<RecommendedPerformMo> newHotPerforms = new CopyOnWriteArrayList<>();
    /**
     * Performances from every accepted response are appended here, while displayedPerforms holds
     * only the latest response's batch.
     */
    public List<PerformMo> performs = new CopyOnWriteArrayList<>();
    public List<PerformMo> countryPerforms = new CopyOnWriteArrayList<>();
    public List<PerformMo> displayedPerforms = new CopyOnWriteArrayList<>();

    /**
     * applyResponse never changes pageIndex, sourceKey, needReset or loading, and only reset
     * restores their defaults.
     */
    public int pageIndex = 0;
    public String sourceKey = "";
    public boolean needReset = true;
    public boolean loading = false;
    public String regionCode = "";


    public void applyResponse(PerformListResponse response, String reqRegion) {
        // The reset runs before the response is checked, so while a reset is pending even a
        // rejected response wipes the earlier lists.
        if (needReset) {
            reset();
        }
        // If the request asked for region A but the response carries region B, the displayed list
        // is emptied and nothing else changes. TextUtils.equals treats two null regions as equal.
        if (response == null || response.returnValue == null || !TextUtils.equals(reqRegion, response.returnValue.regionCode)) {
            this.displayedPerforms.clear();
            return;
        }
        this.regionCode = response.returnValue.regionCode;
        PerformListResponse data = response;
        // Categories, hot recommendations and country performances are replaced only when the
        // response brings items, so an empty section keeps the previous content.
        if((!CollectionUtils6.isEmpty(data.returnValue.categorys))) {
            this.performCategories.clear();
            this.performCategories.addAll(data.returnValue.categorys);
        }

        if(data.returnValue.newHotPerforms != null && !CollectionUtils6.isEmpty(data.returnValue.newHotPerforms)) {
            this.newHotPerforms.clear();
            this.newHotPerforms.addAll(data.returnValue.newHotPerforms);
        }

        // The displayed list is cleared even when the response has no performances, leaving it
        // empty for that response.
        this.displayedPerforms.clear();
        if(!CollectionUtils6.isEmpty(data.returnValue.performs)) {
            this.performs.addAll(data.returnValue.performs);
            this.displayedPerforms.addAll(data.returnValue.performs);
        }

        if(!CollectionUtils6.isEmpty(data.returnValue.countryPerforms)) {
            this.countryPerforms.clear();
            this.countryPerforms.addAll(data.returnValue.countryPerforms);
        }
    }

    /**
     * reset leaves the three banner lists alone, so they are emptied only here.
     */
    public void clearBanners() {
        this.banners.clear();
        this.topBanners.clear();
        this.bottomBanners.clear();
    }

    /**
     * Clears every list except the banners, restores the paging and region defaults, and leaves
     * needReset true.
     */
    public void reset() {
        this.performCategories.clear();
        this.newHotPerforms.clear();
        this.performs.clear();
        this.countryPerforms.clear();
        this.displayedPerforms.clear();
        this.pageIndex = 0;
        this.sourceKey = "";
        this.regionCode = "";
        this.needReset = true;
        this.loading = false;
    }
}
