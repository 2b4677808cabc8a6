/*
 * Implements each ILoadingViewListener callback here with an empty body, so a subclass overrides
 * only the loading, paging, empty or failure events it needs.
 */
package com.youku.arch.v3.loader

open class LoadingViewAdapter : ILoadingViewListener {
    override fun onNextPageLoading() {}

    override fun onLoadNextSuccess() {}

    override fun onLoadNextFailure(errM: String?) {}

    override fun onFailure(errM: String?) {}

    override fun onSuccess() {}

    override fun onLoading() {}

    override fun onNoData() {}

    override fun onNoNetwork() {}

    override fun onAllPageLoaded() {}

    /**
     * Ignores errM, which may be null.
     */
    override fun onFailureWithData(errM: String?) {}
}
