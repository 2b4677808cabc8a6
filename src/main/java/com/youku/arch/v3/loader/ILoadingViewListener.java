package com.youku.arch.v3.loader;

/**
 * Told how a page or component load goes, to show the matching loading view.
 */
public interface ILoadingViewListener {

    void onNextPageLoading();

    void onLoadNextSuccess();

    void onLoadNextFailure(String errM);

    void onFailure(String errM);

    void onSuccess();

    void onLoading();

    void onNoData();

    void onNoNetwork();

    void onAllPageLoaded();

    void onFailureWithData(String errM);
}
