/*
 * Callback that hands a listener the list of PerformCategoryMo when a performance key refresh
 * occurs.
 */
package com.taobao.movie.android.app.performance.ui.interfaces;

import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;

import java.util.List;

public interface PerformanceParentListener {
    void onPerformanceKeyRefresh(List<PerformCategoryMo> categoryMoList);
}
