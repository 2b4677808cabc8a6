/*
 * Loads one page of a film rank list for the chosen rankType and the user's city. Each result is
 * posted to rankListData, and each error text to errorMsg. rankType must be set before
 * fetchRankList is called; if it is null, the call only logs an error and sends no request.
 */
package com.taobao.movie.android.app.oscar.ui.film.viewmodel

import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.oscar.model.RankTypeEnum
import com.taobao.movie.android.integration.videos.model.FilmRankListVo
import com.taobao.movie.android.video.request.FilmRankDetailCategoryRequest
import unnamed.DoloresRequestBuilder
import unnamed.Logger

public class RankListViewModel : BaseViewModel() {
    var rankType: RankTypeEnum? = null

    private val regionExtService: RegionExtService<*> = RegionExtServiceImpl()

    val rankListData: MutableLiveData<FilmRankListVo> = MutableLiveData()

    val errorMsg: MutableLiveData<String> = MutableLiveData()

    @JvmOverloads
    public fun fetchRankList(currentPage: Int = 1, pageSize: Int = 10) {
        if (this.rankType == null) {
            Logger.e(TAG, "no rank type!!")
            return
        }
        DoloresRequestBuilder.fromBaseRequest(FilmRankDetailCategoryRequest().apply {
            // The !! is backed by the null check at the top of this method.
            rankType = this@RankListViewModel.rankType!!.getRankType().toString()
            cityCode = regionExtService.getUserRegion().cityCode
            // Paging values are sent as strings; fetchRankList(2) sends pageIndex "2" and
            // pageCount "10".
            pageCount = pageSize.toString()
            pageIndex = currentPage.toString()
        })
            .withViewModel(this)
            .executeAsync()
            .doOnKTSuccess {
                rankListData.setValue(it)
            }
            .doOnKTFail {
                // When there is no message, "" is posted, so observers still receive the failure.
                errorMsg.setValue(it.message ?: "")
            }
    }

    companion object {
        const val TAG: String = "RankListViewModel"
    }
}
