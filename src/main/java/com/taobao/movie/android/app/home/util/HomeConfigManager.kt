/*
 * Keeps the home page configuration as LiveData, filled for a city first from a local cache entry
 * and then from a network request. The cached copy has its floating, business-entry and
 * second-floor banners cleared before it is published. A successful response overwrites the cache
 * and is posted. Failures go to resultLiveData instead. A single shared instance is created
 * lazily.
 */
package com.taobao.movie.android.app.home.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.taobao.movie.android.app.oscar.biz.mtop.HomeConfigRequest
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO
import com.taobao.movie.android.utils.MovieCacheSet
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads
import unnamed.RequestDispatcher

class HomeConfigManager {

  private var _homeConfigLiveData: MutableLiveData<HomeConfigVO> = MutableLiveData()

  val homeConfigLiveData: LiveData<HomeConfigVO>
    get() = _homeConfigLiveData


  val resultLiveData: MutableLiveData<DoloresResponse<HomeConfigVO>> = MutableLiveData()

  /**
   * This returns null until a cached or network value has been set.
   */
  fun getHomeConfig(): HomeConfigVO? {
    return _homeConfigLiveData.value
  }

  /**
   * @param fromCache 是否读取本地缓存
   */
  @JvmOverloads
  fun loadData(cityCode: String, fromCache: Boolean = false) {
    // The cached value is published with setValue, so calls with fromCache true must come from the
    // main thread.
    if (fromCache) {
      MovieCacheSet.getDefault().getConfigObject(
        "key_home_config",
        HomeConfigVO::class.java
      )?.let {
        // 清除缓存中的浮层、业务入口及二楼数据
        it.floatingBanner = null
        it.importantBizEntryList = null
        it.secondFloorBanner = null
        HomePageListFragment.cacheHomepageVO = it
        _homeConfigLiveData.value = it
      }
    }
    val request = HomeConfigRequest()
    request.cityCode = cityCode
    RequestDispatcher.dispatch(request).doOnKTSuccess { responseHomepageVO: HomeConfigVO? ->
      HomePageListFragment.responseHomepageVO = responseHomepageVO
      MovieCacheSet.getDefault().putConfigObject(
        "key_home_config",
        responseHomepageVO
      )
      // postValue works from any thread. A null response is cached and posted as well.
      _homeConfigLiveData.postValue(responseHomepageVO)
    }.doOnKTFail {
      // The failure response goes here and leaves the last published config untouched.
      resultLiveData.postValue(it)
    }
  }

  companion object {
    private val instanceLazy: HomeConfigManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      HomeConfigManager()
    }

    @JvmStatic
    fun getInstance(): HomeConfigManager {
      return instanceLazy
    }
  }
}
