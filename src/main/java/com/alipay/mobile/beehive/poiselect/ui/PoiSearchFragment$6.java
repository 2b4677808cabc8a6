/*
 * Receives the result of a first-page POI search and replaces the fragment's list with it. It
 * first re-enables paging and hides the loading footer. It then allows another page only if one
 * exists after the reported page and that page would start below 100 results at 20 per page.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.List;

class PoiSearchFragment$6 implements OnPoiSearchListener {
    final PoiSearchFragment this$0;

    PoiSearchFragment$6(PoiSearchFragment poiSearchFragment) {
        this.this$0 = poiSearchFragment;
    }

    @Override
    public void onPoiSearched(List<PoiItem> result, int pages, int count) {
        LoggerFactory.getTraceLogger().debug("poiselect_PoiSearchFragment", "onPoiSearched: pageNum=" + pages + " pageCount=" + count);
        this.this$0.canRefresh = true;
        this.this$0.finishRefresh();
        if (result != null) {
            boolean hasMore;
            PoiSearchFragment poiSearchFragment = this.this$0;
            // Example: with count 10 and pages 3, (3+1)*20 = 80 < 100, so nextPage becomes 4. With
            // pages 4 the product is 100, so paging stops after five pages.
            if (pages < count - 1 && (pages + 1) * 20 < 100) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            poiSearchFragment.hasMore = hasMore;
            if (this.this$0.hasMore) {
                this.this$0.nextPage = pages + 1;
            }
            this.this$0.updateList(result, false);
        }
    }
}
