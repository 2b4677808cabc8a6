/*
 * Concrete perform list that opens URLs through MovieNavigator and lets the parent switch
 * pull-down refresh on or off.
 */
package com.taobao.movie.android.app.performance.ui.fragment;

import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.app.performance.ui.interfaces.PerformanceParentListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;

public class PerformanceListFragment extends PerformanceListBaseFragment {

    public PerformanceListFragment() {
    }

    /**
     * Fields are set directly on the new instance; createPresenter later reads category, regionMo
     * and performListResponse from them.
     */
    public static PerformanceListFragment newInstance(PerformCategoryMo performCategoryMo, RegionMo regionMo, PerformListResponse performListResponse, PerformanceParentListener performanceParentListener) {
        PerformanceListFragment fragment = new PerformanceListFragment();

        fragment.category = performCategoryMo;
        fragment.regionMo = regionMo;
        fragment.performListResponse = performListResponse;
        fragment.parentListener = performanceParentListener;

        return fragment;
    }

    @Override
    protected void jumpToH5(String url) {
        MovieNavigator.canOpenUrl(getContext(), url);
    }

    @Override
    public void onPulldownRefreshEnable(boolean enable) {
        // Before the view exists refreshLayout is null and the call has no effect.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }
}
