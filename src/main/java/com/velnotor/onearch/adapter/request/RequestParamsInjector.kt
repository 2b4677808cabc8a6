/*
 * Adds city and channel values to a request's "args" JSON. For requests whose strategy has bit 2
 * set, it may then redirect the request to a prebuilt JSON file at a CDN URL. `register` fills
 * `reduceParamsMap` under "patternName_patternVersion". `splitJointBusinessParams` reads that map
 * to append business values to the file name, so registration must happen before `inject` for the
 * suffix to appear. One shared instance is created lazily under synchronization.
 */
package com.velnotor.onearch.adapter.request

import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy
import com.youku.arch.v3.data.Request
import com.youku.arch.v3.io.IRequest
import kotlin.LazyThreadSafetyMode
import unnamed.AppEntry

class RequestParamsInjector {
    /*
     * 注册组件请求是否需要进行瘦身处理
     * key = patternName_patternVersion
     * 值：拼接OSS文件名所需的业务字段key数组, 如果值=null或为空, 则不拼接业务参数
     *  字段 "apiVersion" 表示使用请求的版本号
     */
    private val reduceParamsMap = mutableMapOf<String, List<String>?>()

    /**
     * Only the exact string "true" under the "onearch_config" group forces the redirect. If the
     * key is absent, the default "false" applies.
     */
    private fun isForceRequestReduce(patternName: String, patternVersion: String): Boolean {
        val notifyConfigValue = AppEntry.notifyGroups().getString(
            "onearch_config",
            "${patternName}_$patternVersion",
            "false"
        )
        return "true" == notifyConfigValue
    }

    /**
     * Needs a real Boolean true under "reduce", so a string "true" returns false.
     */
    private fun isReduce(config: Map<String, Any?>): Boolean {
        val configBizBundleName = "reduce"
        return (config.containsKey(configBizBundleName) && config[configBizBundleName] is Boolean &&
                config[configBizBundleName] as Boolean)
    }

    /**
     * For example, registered ["city", "apiVersion"] with args {"city":"12"} and apiVersion "2"
     * gives "_12_2". An unregistered key, an empty list, or missing or empty args gives "". A
     * field absent from args appends "_null".
     */
    private fun splitJointBusinessParams(patternName: String, patternVersion: String, dataParams: Map<String?, Any?>?, apiVersion: String?): String {
        val param = reduceParamsMap["${patternName}_$patternVersion"]
        val keyArgsName = "args"
        var businessBundleFileName = ""
        if (param != null) {
            if (param.isEmpty()) return ""
            if (dataParams?.containsKey(keyArgsName) == true) {
                val business = JSON.parseObject(dataParams[keyArgsName].toString())
                if (business != null && !business.isEmpty()) {
                    for (fieldName in param) {
                        businessBundleFileName += if ("apiVersion" == fieldName) "_$apiVersion" else "_" + business[fieldName]
                    }
                }
            }
        }
        return businessBundleFileName
    }

    /**
     * Returns without any change when the request has no data params.
     */
    fun inject(request: IRequest, config: Map<String, Any?>) {
        val dataParams = request.getDataParams() ?: return
        if (dataParams.containsKey("args")) {
            // Args are parsed and re-serialized, so these three fields overwrite any existing
            // values with the same names.
            val argsObject = JSON.parseObject(dataParams["args"].toString())
            argsObject["comboCityId"] = AppInfoProviderProxy.getCityId()
            argsObject["comboChannel"] = AppInfoProviderProxy.getComboChannel()
            argsObject["dmChannel"] = AppInfoProviderProxy.getDMChannel()
            val argsJson = JSON.toJSONString(argsObject)
            dataParams["args"] = argsJson
        }
        // A missing key turns into the text "null" here and flows into the URL.
        val patternName = dataParams["patternName"].toString()
        val patternVersion = dataParams["patternVersion"].toString()
        if (request is Request) {
            // 检查是否开启OSS合包瘦身逻辑
            if ((request.strategy and 2L) > 0) {
                if (isForceRequestReduce(patternName, patternVersion) || isReduce(config)) {
                    // 线上开启强制OSS合包请求 || 配置开启瘦身，会自动替换为OSS请求
                    var bundle = request.bundle
                    if (bundle == null) bundle = Bundle()
                    // The whole strategy value is replaced, not combined with the old bits.
                    request.strategy = 68719476736L
                    val cdnBizName = "request_cdn_url"
                    // The URL is the configured base, then "patternName_patternVersion_bak", then
                    // the business suffix, then ".json". For example, "home", "1" and suffix "_12"
                    // end in "home_1_bak_12.json".
                    val cdnUrl = AppEntry.notifyGroups().getString(
                        "onearch_config",
                        cdnBizName,
                        "https://oss.cdn.example/combo/"
                    ) + "${patternName}_${patternVersion}_bak" + splitJointBusinessParams(
                        patternName,
                        patternVersion,
                        dataParams,
                        request.getVersion()
                    ) + ".json"
                    // An existing bundle is reused, so its other entries survive and only "uri" is
                    // replaced.
                    bundle.putParcelable("uri", Uri.parse(cdnUrl))
                    request.setBundle(bundle)
                }
            }
        }
    }

    /**
     * This is true even when the key was registered with a null field list.
     */
    fun isRegisteredReduce(patternName: String?, patternVersion: String?): Boolean {
        return if (patternName.isNullOrEmpty() || patternVersion.isNullOrEmpty()) {
            false
        } else {
            reduceParamsMap.containsKey("${patternName}_$patternVersion")
        }
    }

    /**
     * 注册组件请求是否需要进行瘦身处理
     *
     * @param patternName    组件名称 key=patternName_patternVersion
     * @param patternVersion 组件版本号
     * @param param          拼接OSS文件名所需的业务字段key数组, 如果值=null, 则不拼接业务参数
     */
    fun register(patternName: String, patternVersion: String, param: List<String>? = null) {
        // Registering the same pattern again replaces the earlier field list.
        reduceParamsMap["${patternName}_$patternVersion"] = param
    }

    companion object {
        private val holder: RequestParamsInjector by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RequestParamsInjector() }

        val instance: RequestParamsInjector
            @JvmName("instance") get() = holder

        @JvmStatic
        fun getInstance(): RequestParamsInjector = holder
    }
}
