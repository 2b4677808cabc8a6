/*
 * Singleton callback that saves each A/B test response's params under its scenario in the shared
 * ABTestManager.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.abtest.ABTestManager
import com.taobao.movie.android.app.common.abtask.model.ABTestResponseModel
import unnamed.ScenarioCallback

object OnNestedPreScrollScenarioCallback : ScenarioCallback<ABTestResponseModel> {
    @JvmField @Volatile @Transient var ipChange : IpChange? = null

    override fun invoke(t: ABTestResponseModel) {
        val ipChange = ipChange
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("invoke.(Lcom/taobao/movie/android/app/common/abtask/model/ABTestResponseModel;)V", arrayOf(this, t))
        }else {
            // This callback does not check the fragment or the scenario, unlike
            // OnScrolledScenarioCallback. Any non-null response is saved.
            ABTestManager.getInstance().saveParams(t.scenario, t.params)
        }


    }
}
