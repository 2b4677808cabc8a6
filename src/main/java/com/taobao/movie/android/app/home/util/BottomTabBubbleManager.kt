/*
 * Fetches bottom-tab configuration for a city and passes its tab list to a caller-supplied
 * listener. A single shared instance is created lazily under synchronization.
 */
package com.taobao.movie.android.app.home.util

import com.taobao.movie.android.app.oscar.biz.mtop.BottomTabConfigRequest
import com.taobao.movie.android.integration.oscar.uiInfo.BottomTabConfigVO
import unnamed.RequestDispatcher

class BottomTabBubbleManager {

  fun loadData(cityCode: String, lisener: OnRequestSuccessListener) {
    val request = BottomTabConfigRequest()
    request.cityCode = cityCode
    RequestDispatcher.dispatch(request).doOnKTSuccess { bottomConfig: BottomTabConfigVO ->
      if (bottomConfig.tabs.isNullOrEmpty().not()) {
        // This runs only when tabs is neither null nor empty, so the !! cannot throw. Empty lists
        // and failed requests never reach the listener.
        lisener.doOnSuccess(bottomConfig.tabs!!)
      }
    }
  }

  companion object {
    private val instanceLazy: BottomTabBubbleManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      BottomTabBubbleManager()
    }

    @JvmStatic
    fun getInstance(): BottomTabBubbleManager {
      return instanceLazy
    }
  }
}
