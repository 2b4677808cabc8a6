/*
 * Accumulates paged performance-list data for one region. applyResponse() merges each response
 * into the lists, reset() clears them along with the paging state, and clearBanners() empties the
 * three banner lists that reset() leaves alone. While firstLoad is true, every applyResponse()
 * call starts from a clean state. Once it is false, performs keeps growing from page to page.
 */
package com.taobao.movie.android.app.model.performance;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;
import com.taobao.movie.android.integration.performance.model.PerformMo;
import com.taobao.movie.android.integration.performance.model.RecommendedPerformMo;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PerformListResult {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Copy-on-write lists let readers iterate while a response is being merged without a
     * ConcurrentModificationException.
     */
    public List<PerformCategoryMo> categories = new CopyOnWriteArrayList<>();
    public List<BannerMo> topBanners = new CopyOnWriteArrayList<>();
    public List<BannerMo> middleBanners = new CopyOnWriteArrayList<>();
    public List<BannerMo> bottomBanners = new CopyOnWriteArrayList<>();
    public List<RecommendedPerformMo> newHotPerforms = new CopyOnWriteArrayList<>();
    public List<PerformMo> performs = new CopyOnWriteArrayList<>();
    public List<PerformMo> countryPerforms = new CopyOnWriteArrayList<>();
    /**
     * currentPerforms holds only the performs of the latest applied response, while performs holds
     * them for every page since the last reset.
     */
    public List<PerformMo> currentPerforms = new CopyOnWriteArrayList<>();

    public int pageNumber = 0;
    public String keyword = "";
    public String regionCode = "";

    public boolean firstLoad = true;
    public boolean loadingMore = false;

    /**
     * Banner lists are not touched here; clearBanners() handles them. firstLoad goes back to true,
     * so the next applyResponse() resets again.
     */
    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        categories.clear();
        newHotPerforms.clear();
        performs.clear();
        countryPerforms.clear();
        currentPerforms.clear();

        pageNumber = 0;
        keyword = "";
        regionCode = "";
        firstLoad = true;
        loadingMore = false;
    }

    public void applyResponse(PerformListResponse res, String region) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, res, region});
            return;
        }
        if (this.firstLoad) {
            this.reset();
        }

        // A response is applied only when its regionCode equals the requested region
        // (TextUtils.equals also treats two nulls as equal). A response for any other region is
        // ignored apart from clearing currentPerforms.
        if (res != null && res.returnValue != null && TextUtils.equals(region, res.returnValue.regionCode)) {
            this.regionCode = res.returnValue.regionCode;

            // Categories, new-hot performs and country performs are replaced only when the
            // response has entries. An empty or missing list keeps the previous values.
            if (!DataUtil.isEmpty(res.returnValue.categorys)) {
                this.categories.clear();
                this.categories.addAll(res.returnValue.categorys);
            }

            if (res.returnValue.newHotPerforms != null) {
                if (!DataUtil.isEmpty(res.returnValue.newHotPerforms)) {
                    this.newHotPerforms.clear();
                    this.newHotPerforms.addAll(res.returnValue.newHotPerforms);
                }
            }

            // Example: with firstLoad false, a page of 10 performs followed by a page of 5 leaves
            // performs with 15 and currentPerforms with 5.
            this.currentPerforms.clear();
            if (!DataUtil.isEmpty(res.returnValue.performs)) {
                this.performs.addAll(res.returnValue.performs);
                this.currentPerforms.addAll(res.returnValue.performs);
            }

            if (!DataUtil.isEmpty(res.returnValue.countryPerforms)) {
                this.countryPerforms.clear();
                this.countryPerforms.addAll(res.returnValue.countryPerforms);
            }
        }
        else {
            // Missing or mismatched responses clear only currentPerforms. Accumulated performs,
            // categories and the region code are kept.
            this.currentPerforms.clear();
        }
    }

    public void clearBanners() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        topBanners.clear();
        middleBanners.clear();
        bottomBanners.clear();
    }
}
