/*
 * Receives an A/B test response for a feed scroll listener and pushes its scenario and params into
 * ABTestManager only when all the checks below pass.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import android.text.TextUtils
import com.taobao.movie.android.app.abtest.ABTestManager
import com.taobao.movie.android.app.common.abtask.model.ABTestResponseModel
import com.taobao.movie.android.commonui.utils.FragmentUtil
import kotlin.jvm.functions.Function1

class ScrollAbTestCallback(private val listener: FeedScrollListener) : Function1<ABTestResponseModel?, Unit> {
    override fun invoke(abTestResponseModel: ABTestResponseModel?) {
        // All four checks must hold: the listener's fragment is valid, the response and its params
        // are non-null, and the scenario is exactly "index_feed_entrance". TextUtils.equals treats
        // a null scenario as a mismatch, so a response with a null or other scenario is silently
        // dropped.
        if (FragmentUtil.isFragmentValid(listener.fragment)&&
                abTestResponseModel != null && abTestResponseModel?.params != null && TextUtils.equals(abTestResponseModel?.scenario, "index_feed_entrance")) {
            ABTestManager.getInstance().updateParams(abTestResponseModel?.scenario, abTestResponseModel?.params)
        }
    }
}
