/*
 * Builds three kinds of banner queries and returns each wrapped by Dolores.ofRequest with the
 * caller's view model attached, leaving the handling of the List<BannerMo> result to the caller.
 * The independent and CMS queries fill the same fields on different request classes, putting the
 * city into comboAlipayCityId and cityId respectively. filterValidBanners is a separate step
 * applied to a received list.
 */
package com.taobao.movie.android.service.banner

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.alibaba.pictures.dolores.Dolores
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.utils.DataUtil

object BannerService {

    fun queryIndependentBanners(
        viewModel: ViewModel?,
        bizType: String?,
        bizId: String?,
        cityId: String?,
        code: String?
    ): Dolores<List<BannerMo>> {
        val request = IndependentAdvertiseRequest()
        request.bizType = null
        request.bizId = null
        request.comboAlipayCityId = cityId
        request.code = code
        return Dolores.ofRequest(request)
            .withViewModel(viewModel)
    }

    fun queryCmsBanners(
        viewModel: ViewModel?,
        bizType: String?,
        bizId: String?,
        cityId: String?,
        code: String?
    ): Dolores<List<BannerMo>> {
        val request = CMSAdvertiseRequest()
        request.bizType = null
        request.bizId = null
        request.cityId = cityId
        request.code = code
        return Dolores.ofRequest(request)
            .withViewModel(viewModel)
    }

    fun queryOrderResultBanners(
        viewModel: ViewModel?,
        cityCode: String?,
        showId: String?,
        cinemaId: String?,
        advertiseCode: String?
    ): Dolores<List<BannerMo>> {
        // Unlike the two queries above, this one sends show and cinema ids alongside the city and
        // advertise codes.
        val request = QueryOrderResultAdvertiseRequest()
        request.cityCode = cityCode
        request.cinemaId = cinemaId
        request.showId = showId
        request.advertiseCode = advertiseCode
        return Dolores.ofRequest(request)
            .withViewModel(viewModel)
    }

    /**
     * Returns null for an empty input but an empty list when no entry has a picture URL, and keeps
     * order, e.g. [A(url), B(no url), C(url)] gives [A, C].
     */
    fun filterValidBanners(tarList: List<BannerMo>): ArrayList<BannerMo>? {
        if (DataUtil.isEmpty(tarList)) {
            return null
        }

        val newList = ArrayList<BannerMo>()
        for (mo in tarList) {
            if (mo != null && !TextUtils.isEmpty(mo.picUrl)) {
                newList.add(mo)
            }
        }

        return newList
    }
}
