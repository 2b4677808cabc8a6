/*
 * Saves A/B test params from a scroll-triggered response, but only for the feed entrance scenario
 * and only while the listener's fragment is still valid.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import android.text.TextUtils
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.abtest.ABTestManager
import com.taobao.movie.android.app.common.abtask.model.ABTestResponseModel
import com.taobao.movie.android.commonui.utils.ActivityUtils
import unnamed.ScenarioCallback

class OnScrolledScenarioCallback(private val listener : FeedTypeDoubleRowRecommandFragmentScrollListener) : ScenarioCallback<ABTestResponseModel> {
    override fun invoke(t: ABTestResponseModel?) {

        val ipChange = ipChange
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("invoke.(Lcom/taobao/movie/android/app/common/abtask/model/ABTestResponseModel;)V", arrayOf(this, t))
            return
        }

        // If the response is null, or ActivityUtils.isFragmentValid rejects the fragment, nothing
        // is saved.
        if (ActivityUtils.isFragmentValid(listener.fragment) && t != null) {
            // Only "index_feed_entrance" with non-null params is stored. For example, params that
            // arrive under scenario "other" are dropped.
            if (t.params != null && TextUtils.equals(t.scenario, "index_feed_entrance")) {
                ABTestManager.getInstance().saveParams(t.scenario, t.params)
            }
        }
    }

    companion object {
        @JvmField @Volatile @Transient var ipChange : IpChange? = null
    }

}
