/*
 * Adjusts outgoing Dolores requests before they are sent. onPreRequest looks up the request's API
 * name in a list loaded lazily from remote config, then sets the last known longitude and latitude
 * on the mtop instance for listed APIs and clears them for the rest. onRequestConfig stamps
 * channel and platform values onto three request kinds, and for BaseMtopRequest writes them into
 * the serialized data string. The list field is loaded on first use and reloaded on later calls
 * while loading keeps failing.
 */
package unnamed

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.pictures.dolores.DoloresKernel
import com.alibaba.pictures.dolores.DoloresMtopKernel
import com.alibaba.pictures.dolores.business.IRequestInterceptor
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.pictures.request.BaseMtopRequest
import com.alibaba.pictures.request.BaseRequest
import com.alibaba.pictures.ut.IUTPageOperation
import com.taobao.movie.appinfo.MovieAppInfo

import mtopsdk.mtop.domain.IMTOPDataObject
import mtopsdk.mtop.util.MtopConvert
import mtopsdk.mtop.util.ReflectUtil

import java.util.Locale

/**
 * @description: 全局配置拦截器 添加渠道号、平台参数，并为配置中的mtop接口设置定位坐标
 */
class DoloresGlobalInterceptor: IRequestInterceptor{

    /**
     * API names that need coordinates; it stays uninitialized if the config is empty or
     * unparsable, which makes every lookup false.
     */
    private lateinit var stringJSONArray: JSONArray

    override fun <T : Any?> onPreRequest(kernel: DoloresKernel<T>, request: DoloresRequest<T>?): Boolean {
        //mtop接口
        var apiName: String? = null
        // BaseRequest is tested first, so a request matching both types takes its name from
        // API_NAME.
        if (request is BaseRequest) {
            apiName = (request as BaseRequest).API_NAME
        } else if (request is BaseMtopRequest) {
            apiName = request.apiName
        }
        if (apiName != null) {
            if (!::stringJSONArray.isInitialized) {
                initCoordinatesList()
            }
            // Only the requested name is lowercased, so MTOP.Trade.Order.Create matches the entry
            // mtop.trade.order.create, but an uppercase entry in the config would never match.
            val filterMtop = ::stringJSONArray.isInitialized && stringJSONArray.contains(apiName.lowercase(Locale.getDefault()))
            var loc = getLocation(filterMtop)
            if (loc != null) {
                var mtopKernel: DoloresMtopKernel<T>? = null
                if (kernel is DoloresMtopKernel<*>) {
                    mtopKernel = kernel as DoloresMtopKernel<T>?
                }
                if (mtopKernel != null) {
                    val listener = mtopKernel.getMtopBuilder()
                    if (listener != null && listener.getMtopInstance() != null) {
                        // Longitude goes first and latitude second, in the order getLocation
                        // builds them, and the doubles become strings by concatenation.
                        listener.getMtopInstance().setCoordinates("" + loc[0], "" + loc[1])
                    }
                }
            } else {
                // Unlisted APIs, or listed ones with no known location, get empty coordinates,
                // overwriting whatever the mtop instance held.
                var mtopKernel: DoloresMtopKernel<T>? = null
                if (kernel is DoloresMtopKernel<*>) {
                    mtopKernel = kernel as DoloresMtopKernel<T>?
                }
                if (mtopKernel != null) {
                    val listener = mtopKernel.getMtopBuilder()
                    if (listener != null && listener.getMtopInstance() != null) {
                        listener.getMtopInstance().setCoordinates("", "")
                    }
                }
            }
        }
        return false
    }

    override fun <T : Any?> onRequestConfig(kernel: DoloresKernel<T>, request: DoloresRequest<T>?) {
        // This movie BaseRequest is checked before the other two types, so it never receives the
        // platform default.
        if(request is com.taobao.movie.android.net.mtop.request.BaseRequest) {
            request.dmChannel = "damai@tppnew_app"
            request.comboChannel = "101" //标准值，android目前固定为101。

            // 用户端埋点协议上传页面
            if (TextUtils.isEmpty(request.tpp_page)) {
                (MovieAppInfo.getInstance().resumedActivity as? IUTPageOperation)?.let {
                    request.tpp_page = it.getUTPageName()
                }
            }
        }else if (request is BaseRequest) {
            if (request.platform.isNullOrEmpty()) {
                request.platform = "4" //android
            }
            request.dmChannel = "damai@tppnew_app"
            request.comboChannel = "101"//标准值，android目前固定为101。
        }else if (request is BaseMtopRequest) {
            //data为空时，把请求参数连同渠道号、平台一起写入data
            try {
                // Existing data is left untouched; only empty data is rebuilt from the request's
                // fields plus the channel values.
                if (request.data.isNullOrEmpty()){
                    val params:HashMap<String,String> = hashMapOf<String,String>()
                    var desc = MtopConvert.inputDoToMtopRequest(request as IMTOPDataObject)
                    val desDataParams = desc.dataParams
                    if(desDataParams !=null) {
                        params.putAll(desDataParams)
                    }
                    params["dmChannel"] = "damai@tppnew_app"
                    params["comboChannel"] = "101"
                    // platform is added only when the request has none set.
                    if (request.platform.isNullOrEmpty()) {
                        params["platform"] = "4" //android
                    }
                    request.data = ReflectUtil.convertMapToDataStr(params)
                }
            }catch (e: Exception) {
                // On failure data keeps its previous value and the request still proceeds.
                Logger4.d("DoloresGlobalInterceptor", e)
            }
        }

    }

    override fun <T : Any?> onAfterProcessData(kernel: DoloresKernel<T>, lh: ApiResult<T>?) {
    }

    override fun <T : Any?> onPreProcessData(kernel: DoloresKernel<T>, o: Any?): Boolean {
        return false
    }

    // 从远程配置读取需要上传坐标的mtop接口列表
    private fun initCoordinatesList() {
        // The default list applies when the config key is missing.
        val mtop = ConfigCenter2.getConfig().getString(
            "mtop_coordinates_list",
            "[\"mtop.alibaba.damai.detail.getdetail.center\"," +
                    "\"mtop.damai.wireless.ticklet.perform.detail.get\"," +
                    "\"mtop.trade.order.build\"," +
                    "\"mtop.trade.order.adjust\"," +
                    "\"mtop.trade.order.create\"," +
                    "\"mtop.alibaba.damai.detail.getdetail\"," +
                    "\"mtop.damai.item.detail.getdetail\"]"
        )
        if (!TextUtils.isEmpty(mtop)) {
            try {
                // On a parse error the field stays uninitialized, so the next API request retries
                // the load.
                stringJSONArray = JSON.parseArray(mtop)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getLocation(needLocation: Boolean): DoubleArray? {
        if (!needLocation) {
            return null
        }
        // Returns longitude and latitude from the last known location, or null when not requested
        // or none is available.
        val maplocation = LocationSdk.getLocationClient().lastKnownLocation
        if (maplocation != null) {
            return doubleArrayOf(maplocation.longitude, maplocation.latitude)
        }
        return null
    }


}
