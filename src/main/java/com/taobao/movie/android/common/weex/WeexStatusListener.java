package com.taobao.movie.android.common.weex;

import com.taobao.weex.IWXStatisticsListener;

/**
 * Status listener of a page's Weex instance: when the page fails, a loading view that the page
 * asked its host for (IWeexLoadingStatus, through TppLoadingModule) is taken down, as the page can
 * no longer do it.
 */
public class WeexStatusListener implements IWXStatisticsListener {

    private final TppWeexPageFragment fragment;

    public WeexStatusListener(TppWeexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onException(String instanceId, String errCode, String msg) {
        if (fragment.getActivity() instanceof IWeexLoadingStatus) {
            ((IWeexLoadingStatus) fragment.getActivity()).hideLoadingView();
        }
    }
}
