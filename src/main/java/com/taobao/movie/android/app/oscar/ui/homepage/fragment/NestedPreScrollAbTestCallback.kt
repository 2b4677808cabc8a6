/*
 * A single shared callback that pushes each A/B test response's scenario and params into the
 * ABTestManager instance.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.taobao.movie.android.app.abtest.ABTestManager
import com.taobao.movie.android.app.common.abtask.model.ABTestResponseModel
import kotlin.jvm.functions.Function1

object NestedPreScrollAbTestCallback : Function1<ABTestResponseModel, Unit> {
    override fun invoke(abTestResponseModel: ABTestResponseModel) {
        // Unlike ScrollAbTestCallback, nothing is checked first, so every response's scenario and
        // params are passed on as they arrive.
        ABTestManager.getInstance().updateParams(abTestResponseModel.scenario, abTestResponseModel.params)
    }
}
