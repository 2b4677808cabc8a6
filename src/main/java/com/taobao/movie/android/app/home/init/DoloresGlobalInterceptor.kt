/*
 * Acts as a global hook for Dolores requests. Before sending, it attaches or clears device
 * coordinates on Mtop kernels for a configured set of API names. During configuration it stamps
 * fixed channel and platform values onto the three request types it recognizes. The API list is
 * read from cloud config once and kept in stringJSONArray, and later requests only check
 * membership. Every method first offers the call to surgeonFlag under its own key and skips its
 * body when that key is supported.
 */
package com.taobao.movie.android.app.home.init

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.dolores.DoloresKernel
import com.alibaba.pictures.dolores.DoloresMtopKernel
import com.alibaba.pictures.dolores.business.IRequestInterceptor
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.alibaba.pictures.request.BaseMtopRequest
import com.alibaba.pictures.request.BaseRequest
import com.alibaba.pictures.ut.IUTPageOperation
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.MovieAppInfo
import mtopsdk.mtop.domain.IMTOPDataObject
import mtopsdk.mtop.util.MtopConvert
import mtopsdk.mtop.util.ReflectUtil
import java.util.HashMap
import java.util.Locale
import unnamed.ApiResult

class DoloresGlobalInterceptor : IRequestInterceptor {
    
    /**
     * Holds the API names that need coordinates. It stays uninitialized when the config string is
     * empty or fails to parse, so the load is tried again on the next request.
     */
    private lateinit var stringJSONArray: JSONArray

    override fun <T> onPreRequest(kernel: DoloresKernel<T>, request: DoloresRequest<T>?): Boolean {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf(this, kernel, request)) as Boolean
        }
        // 设置经纬度
        val apiName =
            if (request is BaseRequest) request.API_NAME else if (request is BaseMtopRequest) (request as BaseMtopRequest?)!!.apiName else null
        if (apiName != null) {
            val coordinates: DoubleArray? = if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf(this, apiName)) as DoubleArray?
            } else {
                val needCoordinates = if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon!!.`surgeon$dispatch`("5", arrayOf(this, apiName)) as Boolean
                } else {
                    if (!::stringJSONArray.isInitialized) {
                        if (InstrumentAPI.support(surgeon, "4")) {
                            surgeon!!.`surgeon$dispatch`("4", arrayOf(this))
                        } else {
                            // The built-in list is the default when the cloud key gives nothing; a
                            // parse error is only printed.
                            val configStr = Cornerstone.getCloudConfigProxy().getString(
                                "mtop_coordinates_list",
                                "[\"mtop.alibaba.damai.detail.getdetail.center\",\"mtop.damai.wireless.ticklet.perform.detail.get\",\"mtop.trade.order.build\",\"mtop.trade.order.adjust\",\"mtop.trade.order.create\",\"mtop.alibaba.damai.detail.getdetail\",\"mtop.damai.item.detail.getdetail\"]"
                            )
                            if (!TextUtils.isEmpty(configStr)) {
                                try {
                                    stringJSONArray = JSON.parseArray(configStr)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    ::stringJSONArray.isInitialized && stringJSONArray.contains(apiName.lowercase(Locale.getDefault()));
                }
                if (needCoordinates) {
                    if (InstrumentAPI.support(surgeon, "6")) {
                        surgeon!!.`surgeon$dispatch`("6", arrayOf(this)) as DoubleArray?
                    } else {
                        val lastKnownLocation = LocationPicFactory.getLocationProvider().getLastKnownLocation()
                        // Longitude goes first and latitude second. With no known fix the result
                        // is null, which leads to the clearing branch below.
                        if (lastKnownLocation != null) doubleArrayOf(lastKnownLocation.longitude, lastKnownLocation.latitude) else null
                    }
                } else {
                    null
                }
            }

            // Example: a fix at longitude 120.1 and latitude 30.2 sends "120.1" and "30.2".
            // Otherwise both are set to empty strings, overwriting earlier values on the instance.
            // Kernels that are not DoloresMtopKernel are left alone in both cases.
            if (coordinates != null) {
                (kernel as? DoloresMtopKernel<T>)?.getMtopBuilder()?.mtopInstance?.setCoordinates(
                    coordinates[0].toString(), coordinates[1].toString()
                );
            } else {
                (kernel as? DoloresMtopKernel<T>)?.getMtopBuilder()?.mtopInstance?.setCoordinates("", "");
            }
        }

        // The local body always returns false; only the dispatched branch can return another
        // value.
        return false
    }

    override fun <T> onRequestConfig(kernel: DoloresKernel<T>, request: DoloresRequest<T>?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, kernel, request))
            return
        }
        // The app's own net BaseRequest is tested first. It gets the fixed channel values, and
        // when tpp_page is blank it takes the UT page name of the top activity, if that activity
        // implements IUTPageOperation.
        if (request is com.taobao.movie.android.net.mtop.request.BaseRequest) {
            request.dmChannel = "damai@tppnew_app"
            request.comboChannel = "101"
            if (TextUtils.isEmpty(request.tpp_page)) {
                val activity: Activity? = MovieAppInfo.getInstance().getTopActivity()
                val operation = activity as? IUTPageOperation

                if (operation != null) {
                    request.tpp_page = operation.getUTPageName()
                }
            }
        } else if (request is BaseRequest) {
            val baseRequest = request as BaseRequest
            // Platform "4" is set only when none is present, while both channel fields are always
            // overwritten.
            if (baseRequest.platform
                    .isNullOrEmpty()
            ) baseRequest.platform = "4"
            baseRequest.dmChannel = "damai@tppnew_app"
            baseRequest.comboChannel = "101"
        } else if (request is BaseMtopRequest) {
            try {
                var baseMtopRequest = request as BaseMtopRequest?
                if (baseMtopRequest!!.getData().isNullOrEmpty()) {
                    val hashMap: HashMap<String, String> = HashMap()
                    val dataParams = MtopConvert.inputDoToMtopRequest(request as IMTOPDataObject).dataParams
                    if (dataParams != null) {
                        hashMap.putAll(dataParams)
                    }
                    hashMap["dmChannel"] = "damai@tppnew_app"
                    hashMap["comboChannel"] = "101"
                    if (baseMtopRequest.getPlatform()
                            .isNullOrEmpty()
                    ) hashMap["platform"] = "4"
                    baseMtopRequest.setData(ReflectUtil.convertMapToDataStr(hashMap))
                }
            } catch (e: Exception) {
                LogUtil.logException("DoloresGlobalInterceptor", e)
            }
        }

    }

    override fun <T> onAfterProcessData(kernel: DoloresKernel<T>, response: ApiResult<T>?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf(this, kernel, response))
            return
        }
    }

    /**
     * There is no local preprocessing here; the method returns false unless the dispatch under key
     * "7" answers otherwise.
     */
    override fun <T> onPreProcessData(kernel: DoloresKernel<T>, o: Any?): Boolean {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "7")) {
            return surgeon!!.`surgeon$dispatch`("7", arrayOf(this, kernel, o)) as Boolean
        }
        return false
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null

    }
}
