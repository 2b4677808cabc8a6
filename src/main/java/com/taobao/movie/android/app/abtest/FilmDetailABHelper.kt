/*
 * Decides whether the film detail page uses the CMS layout: a stored page mode wins, otherwise an
 * experiment bucket from remote config or the A/B provider decides, with built-in scenario and
 * experiment defaults.
 */
package com.taobao.movie.android.app.abtest

import com.alibaba.pictures.abtest.provider.ABTestProvider
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy

object FilmDetailABHelper {
    /**
     * Set only by isCmsPageEnabled, so it stays null until that getter gets past the stored mode.
     */
    private var bucketId: String? = null

    fun getScenarioCode(): String {
        val model = ABTestHelp.orangeModel
        return model?.filmDetailScenarioCode
            ?: "new_tpp_show_detail_experiment"
    }

    fun getExperimentId(): Long {
        val model = ABTestHelp.orangeModel
        return model?.filmDetailExperimentId ?: 112702414L
    }

    val isCmsPageEnabled: Boolean
        get() {
            // A locally stored page mode takes precedence over the experiment bucket
            val filmDetailPageModel = LocalKVProxy.getString("filmDetailPageModel", "ab")
            if ("cms" == filmDetailPageModel) {
                return true
            } else if ("old" == filmDetailPageModel) {
                return false
            }
            val model = ABTestHelp.orangeModel
            var result = model?.filmDetailBucketId
            // A null or empty configured bucket falls back to the provider.
            if (result.isNullOrEmpty()) {
                result = ABTestProvider.getBucketId(
                    getScenarioCode(),
                    getExperimentId()
                )
            }
            bucketId = result
            // Any bucket except "A", null included, enables CMS.
            return "A" != bucketId
        }

    fun getBucketId(): String? {
        return bucketId
    }
}
