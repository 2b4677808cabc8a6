/*
 * Builds banner advertisement requests for three endpoints and filters banner lists down to those
 * with a picture. Each public method first asks InstrumentAPI.support whether surgeonFlag handles
 * its key. If so, the whole call goes to surgeon$dispatch with this object and the arguments, and
 * the result is cast back. Otherwise a request method fills a fresh request object, wraps it with
 * DoloresRequestBuilder.withRequest(...).withViewModel(viewModel) and hands that builder to the
 * caller. No state is kept between calls apart from surgeonFlag.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.service.banner.CMSAdvertiseRequest
import com.taobao.movie.android.service.banner.IndependentAdvertiseRequest
import com.taobao.movie.android.service.banner.QueryOrderResultAdvertiseRequest

object BannerRepository {
    /**
     * Dispatch hook read by every method below. Each method copies it into a local before testing
     * it, so the non-null assertion applies to the same value that InstrumentAPI.support checked.
     */
    private var surgeonFlag: ISurgeon? = null

    // bizType and bizId are always sent as null
    fun requestCmsAdvertise(
        viewModel: ViewModel?,
        bizType: String?,
        bizId: String?,
        cityId: String?,
        advertiseCode: String?
    ): DoloresRequestBuilder<List<BannerMo>> {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "2",
                arrayOf(this, viewModel, null, null, cityId, advertiseCode)
            ) as DoloresRequestBuilder<List<BannerMo>>
        } else {
            val request = CMSAdvertiseRequest()
            request.bizType = null
            request.bizId = null
            request.cityId = cityId
            request.code = advertiseCode
            return DoloresRequestBuilder.withRequest<List<BannerMo>>(request).withViewModel(viewModel)
        }
    }
    // bizType and bizId are always sent as null
    fun requestIndependentAdvertise(
        viewModel: ViewModel?,
        bizType: String?,
        bizId: String?,
        cityId: String?,
        advertiseCode: String?
    ): DoloresRequestBuilder<List<BannerMo>> {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf(this, viewModel, null, null, cityId, advertiseCode)
            ) as DoloresRequestBuilder<List<BannerMo>>
        } else {
            val request = IndependentAdvertiseRequest()
            request.bizType = null
            request.bizId = null
            // Unlike the CMS request, the city goes into a differently named city field here.
            request.comboAlipayCityId = cityId
            request.code = advertiseCode
            return DoloresRequestBuilder.withRequest<List<BannerMo>>(request).withViewModel(viewModel)
        }
    }
    /**
     * Unlike the two methods above, every argument is passed unchanged both to the dispatch call
     * and to the request.
     */
    fun requestQueryOrderResultAdvertise(
        viewModel: ViewModel?,
        cityCode: String?,
        showId: String?,
        cinemaId: String?,
        advertiseCode: String?
    ): DoloresRequestBuilder<List<BannerMo>> {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "3",
                arrayOf(this, viewModel, cityCode, showId, cinemaId, advertiseCode)
            ) as DoloresRequestBuilder<List<BannerMo>>
        } else {
            val request = QueryOrderResultAdvertiseRequest()
            request.setCityCode(cityCode)
            request.cinemaId = cinemaId
            request.setShowId(showId)
            request.setAdvertiseCode(advertiseCode)
            return DoloresRequestBuilder.withRequest<List<BannerMo>>(request).withViewModel(viewModel)
        }
    }
    /**
     * Returns null, not an empty list, when the input is empty, but returns an empty ArrayList
     * when items exist and none qualify. For example, [null, banner with empty picUrl, banner with
     * a picUrl] yields a one-element list, and [null] yields an empty list.
     */
    fun filterBannersWithPic(tarList: List<BannerMo?>): ArrayList<BannerMo>? {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "4",
                arrayOf(this, tarList)
            ) as ArrayList<BannerMo>?
        } else if (CollectionUtils6.isEmpty(tarList)) {
            return null
        } else {
            val finalList = ArrayList<BannerMo>()
            for (bannerMo in tarList) {
                if (bannerMo != null && !TextUtils.isEmpty(bannerMo.picUrl)) {
                    finalList.add(bannerMo)
                }
            }
            return finalList
        }
    }
}
