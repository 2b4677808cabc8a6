/*
 * Groups a performance category, a region and a list response into one mutable holder with public
 * fields and no behavior.
 */
package com.taobao.movie.android.app.model.performance;

import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;

public class PerformListParams {
    public PerformCategoryMo category;

    public RegionMo region;

    public PerformListResponse response;
}
