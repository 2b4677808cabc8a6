/*
 * Routes in-app deep-link URIs to other targets using an ordered list of ItemConfig rules. The
 * initializer fills that list from built-in configs, puts remote rules from the config center in
 * front of them, and then builds supportedSchemeList from the rules that have an outUrl.
 * handleRoute passes a Uri to dispatchRoute. dispatchRoute takes the first rule whose action, and
 * optional sub-action, matches. It then opens an H5 URL, a rebuilt tbmovie Uri or a named in-app
 * page, filling in values taken from the Uri and the Bundle. When no rule matches, or a matched
 * h5jump or imageViewer action lacks its extra data, the Uri goes to DeeplinkHelper. Every method
 * first calls InstrumentAPI.support with its own id; if that returns true, it forwards its
 * arguments to surgeonFlag and skips its own body.
 */
package com.taobao.movie.android.common.scheme

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import cn.ixtanix.commonbusiness.imagebrowse.bean.PicInfo

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.NativeRouterRuleConfig.ItemConfig
import com.taobao.movie.android.common.scheme.NativeRouterRuleConfig.ParamsRule
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.appinfo.util.LogUtil
import com.taobao.movie.shawshank.utils.ShawshankLog

import java.util.Locale

import unnamed.LogMessageBuilder
import unnamed.TextBuilder
import unnamed.UrlJoiner

/**
 * The three init steps run in a fixed order: built-in rules, then remote rules, then the scheme
 * list. The scheme list is built only after both rule sources are in itemConfigs.
 */
object NativeRouterRuleHelper {

    /**
     * Passed to InstrumentAPI.support with a string id in each method. When support is true, the
     * call goes to its surgeon$dispatch with that id, plus this and the method's arguments, and
     * the local body is skipped.
     */
    @Transient
    private var surgeonFlag: ISurgeon? = null

    //第一个添加的，DispatchRoute时第一个遍历
    private val itemConfigs = mutableListOf<ItemConfig>()

    /**
     * Filled once during init. Rules added later through addConfig or addConfigFirst never add
     * entries here.
     */
    private val supportedSchemeList = mutableListOf<String>()

    /**
     * The order of the addConfig calls is the match priority among built-in rules, because
     * dispatchRoute stops at the first match in itemConfigs.
     */
    init {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any?>(this))
        } else {
            addConfig(HomePage)
            addConfig(NativeRouterRuleHelperLocalConfig2)
            addConfig(`NativeRouterRuleHelper$localConfig$3`)
            addConfig(`NativeRouterRuleHelper$localConfig$4`)
            addConfig(`NativeRouterRuleHelper$localConfig$5`)
            addConfig(NativeRouterRuleHelperLocalConfig6)
            addConfig(NativeRouterRuleHelperLocalConfig7)
            addConfig(NativeRouterRuleHelperLocalConfig8)
            addConfig(NativeRouterRuleHelperLocalConfig9)
            addConfig(Ipl)
            addConfig(PublishPage)
            addConfig(EvaluateList)
            addConfig(NativeRouterRuleHelperLocalConfig13)
            addConfig(NativeRouterRuleHelperLocalConfig14)
            addConfig(NativeRouterRuleHelperLocalConfig15)
            addConfig(NativeRouterRuleHelperLocalConfig16)
            addConfig(NativeRouterRuleHelperLocalConfig17)
            addConfig(NativeRouterRuleHelperLocalConfig18)
            addConfig(NativeRouterRuleHelperLocalConfig19)
            addConfig(`NativeRouterRuleHelper$localConfig$20`)
            addConfig(`NativeRouterRuleHelper$localConfig$21`)
            addConfig(`NativeRouterRuleHelper$localConfig$22`)
            addConfig(`NativeRouterRuleHelper$localConfig$23`)
            addConfig(`NativeRouterRuleHelper$localConfig$24`)
            addConfig(`NativeRouterRuleHelper$localConfig$25`)
            addConfig(`NativeRouterRuleHelper$localConfig$26`)
            addConfig(`NativeRouterRuleHelper$localConfig$27`)
            addConfig(`NativeRouterRuleHelper$localConfig$28`)
            addConfig(`NativeRouterRuleHelper$localConfig$29`)
            addConfig(`NativeRouterRuleHelper$localConfig$30`)
            addConfig(`NativeRouterRuleHelper$localConfig$31`)
            addConfig(`NativeRouterRuleHelper$localConfig$32`)
            addConfig(`NativeRouterRuleHelper$localConfig$33`)
            addConfig(`NativeRouterRuleHelper$localConfig$34`)
            addConfig(`NativeRouterRuleHelper$localConfig$35`)
            addConfig(`NativeRouterRuleHelper$localConfig$36`)
            addConfig(`NativeRouterRuleHelper$localConfig$37`)
            addConfig(`NativeRouterRuleHelper$localConfig$38`)
            addConfig(`NativeRouterRuleHelper$localConfig$39`)
            addConfig(`NativeRouterRuleHelper$localConfig$40`)
            addConfig(`NativeRouterRuleHelper$localConfig$41`)
            addConfig(`NativeRouterRuleHelper$localConfig$42`)
            addConfig(`NativeRouterRuleHelper$localConfig$43`)
            addConfig(`NativeRouterRuleHelper$localConfig$44`)
            addConfig(`NativeRouterRuleHelper$localConfig$45`)
        }
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(this))
        } else {
            // Reads the remote rule JSON. Any parse or processing exception is caught below, so
            // the built-in rules stay in place if the remote data is bad.
            val config = ConfigUtil.getConfigCenterString("native_router_rules")
            try {
                val nativeRouterRuleConfig =
                    FastJsonTools.parseObject(config, NativeRouterRuleConfig::class.java)
                // A missing or unparsable config still gives enable = true, but updateConfigList
                // is then null, so nothing is added.
                var enable = nativeRouterRuleConfig?.enable ?: true
                if (enable) {
                    nativeRouterRuleConfig?.updateConfigList?.let {
                        // Each queryOptional entry becomes a ParamsRule that maps a native key to
                        // an H5 key. It replaces any rule already stored in queryParamsRuleMap
                        // under the same native key.
                        it.forEach { itemConfig ->
                            itemConfig.queryOptional?.forEach { entry ->
                                val nativeKey = entry.key
                                if (nativeKey != null) {
                                    val rule = ParamsRule().apply {
                                        this.nativeKey = nativeKey
                                        this.h5Key = entry.value
                                    }
                                    //先取线上的
                                    itemConfig.queryParamsRuleMap[nativeKey] = rule
                                }
                            }
                            // Each remote rule is inserted at index 0, so remote rules beat every
                            // built-in rule and end up in reverse order. For remote rules [A, B],
                            // the list becomes B, A, then the built-in rules.
                            itemConfigs.add(0, itemConfig)
                        }
                    }
                }
            } catch (e: Exception) {
                LogMessageBuilder.log(e, TextBuilder.create("updateOrangeConfig,error = "), "Native2H5Helper")
            }
        }
        // Runs after both rule sources are loaded and before the scheme list is derived from
        // itemConfigs.
        PageDegradePrePlanHandler.applyPrePlans()

        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
        } else {
            itemConfigs.filter {
                it.outUrl?.isNotEmpty() ?: false //h5
            }.forEach {
                val inActionV1 = it.inActionDmV1
                if (!inActionV1.isNullOrEmpty()) {
                    val supportedScheme = UrlJoiner.join("damai://V1/", inActionV1)
                    supportedSchemeList.add(supportedScheme)
                }
                val inActionInner = it.inActionDmInner
                if (!inActionInner.isNullOrEmpty()) {
                    val supportedScheme = UrlJoiner.join("tbmovie://", inActionInner)
                    supportedSchemeList.add(supportedScheme)
                }
                val inActionTpp = it.inActionTpp
                if (!inActionTpp.isNullOrEmpty()) {
                    val supportedScheme =
                        UrlJoiner.join("tbmovie://taobao.com/", inActionTpp)
                    supportedSchemeList.add(supportedScheme)
                }
            }
        }
    }

    /**
     * Marks damai webview links so that dispatchRoute later leaves them alone. dispatchRoute
     * returns false for a damai Uri whose keepOrigin or keeporigin equals "1".
     */
    fun addKeepOriginParam(url: String): String {
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            return surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, url)) as String
        } else {
            // When the config flag is set to "true" (default false), the URL is returned
            // unchanged.
            if (Cornerstone.config()
                    .isExpected("h5_launch_dm_web_scheme_skip_opt", "true", false)
            ) {
                return url
            }
            var targetUrl = url
            try {
                if (targetUrl.startsWith("damai://V1/webview")) {
                    val uri = Uri.parse(targetUrl)
                    // Elvis binds tighter than ==, so the parameter is added only when neither
                    // spelling is present. An existing keepOrigin=0 is kept as it is, and
                    // dispatchRoute still converts that Uri.
                    if (uri.getQueryParameter("keepOrigin")
                            ?: uri.getQueryParameter("keeporigin") == null
                    ) {
                        targetUrl =
                            NavigatorUtil.addParams(targetUrl, "keepOrigin", "1")
                    }
                }
            } catch (exception: Exception) {
                LogUtil.logException("Native2H5Helper", exception)
            }
            // If parsing or adding the parameter throws, the original url is returned.
            return targetUrl
        }

    }

    /**
     * Returns true when the Uri was handled here or by DeeplinkHelper. Returns false when the
     * caller should go on with normal navigation, including when dispatchRoute throws.
     */
    fun handleRoute(
        context: Context,
        pageUri: Uri,
        bundle: Bundle?,
        requestCode: Int
    ): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "7",
                arrayOf<Any?>(
                    this,
                    context,
                    pageUri,
                    bundle,
                    requestCode
                )
            ) as Boolean
        } else {
            try {
                return dispatchRoute(context, pageUri, bundle, requestCode)
            } catch (exception: Exception) {
                LogUtil.logException("Native2H5Helper", exception)
                return false
            }
        }

    }

    /**
     * Returns the list held by this object, not a copy.
     */
    val supportedSchemes: List<String>
        get() {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as List<String>
            } else {
                return supportedSchemeList
            }
        }

    /**
     * A null or empty scheme counts as supported. Any other value must equal a stored entry
     * exactly, including letter case.
     */
    fun isSupportedScheme(scheme: String?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            return surgeonFlag!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, scheme)) as Boolean
        } else {
            if (scheme.isNullOrEmpty()) {
                return true
            }
            var result = false
            for (supportedScheme in supportedSchemeList) {
                if (supportedScheme == scheme) {
                    result = true
                    break
                }
            }
            return result
        }

    }

    /**
     * Appends the rule, giving it the lowest priority in dispatchRoute matching.
     */
    fun addConfig(block: ItemConfig.() -> Unit) {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, block))
        } else {
            val config = ItemConfig().apply(block)
            itemConfigs.add(config)
        }
    }

    /**
     * Prepends the rule, so it is checked before every rule already present.
     */
    fun addConfigFirst(block: ItemConfig.() -> Unit) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, block))
        } else {
            val config = ItemConfig().apply(block)
            itemConfigs.add(0, config)
        }
    }

    private fun handleTppRoute(
        ctx: Context,
        newUri: Uri,
        bundle: Bundle?,
        requestCode: Int
    ) {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "9",
                arrayOf<Any?>(this, ctx, newUri, bundle, requestCode)
            )
            return
        }
        // A relative Uri with no scheme is silently ignored.
        if (newUri.scheme == null) {
            return
        }
        try {
            // Any scheme that starts with "http", such as https, goes to the H5 opener with the
            // bundle. Other schemes go out as an Intent limited to this app's package.
            if (newUri.scheme?.startsWith("http") == true) {
                LogUtil.logInfo("Native2H5Helper", "gotoH5：$newUri")
                MovieNavigator.openUrl(ctx, newUri.toString(), bundle)
            } else {
                // Query parameters of newUri are merged with the bundle and attached as Intent
                // extras.
                val convertExtra = NavigatorUtil.mergeUriParams(newUri, bundle)
                val intent = Intent()
                intent.setPackage(ctx.packageName)
                intent.data = newUri
                if (convertExtra != null) {
                    intent.putExtras(convertExtra)
                }
                // A result is requested only when requestCode is non-zero and ctx is an Activity.
                // Otherwise a plain start is used.
                if (requestCode != 0 && ctx is Activity) {
                    LogUtil.logInfo("Native2H5Helper", "startActivityForResult：$newUri")
                    ctx.startActivityForResult(intent, requestCode)
                } else {
                    LogUtil.logInfo("Native2H5Helper", "startActivity：$newUri")
                    //非Activity上下文启动时需要新任务栈
                    if (ctx !is Activity && (ctx as? ContextWrapper)?.baseContext !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ctx.startActivity(intent)
                }
            }
        } catch (exception: ActivityNotFoundException) {
            LogUtil.logException("Native2H5Helper", exception)
        } catch (exception: Exception) {
            LogUtil.logException("Native2H5Helper", exception)
        }
    }

    /**
     * Returns true only after it starts a navigation itself or DeeplinkHelper reports success.
     */
    private fun dispatchRoute(
        context: Context,
        pageUri: Uri?,
        extra: Bundle?,
        requestCode: Int
    ): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "8",
                arrayOf<Any?>(this, context, pageUri, extra, requestCode)
            ) as Boolean
        }
        if (pageUri == null) return false
        // Opaque Uris such as "mailto:x" have no authority or query to match, so they are rejected
        // at once.
        if (pageUri.isOpaque) return false
        if (pageUri.scheme == "damai") { //keepOrigin=1时保持原跳转，不做转换
            val keepOrigin = pageUri.getQueryParameter("keepOrigin")
            val keeporigin = pageUri.getQueryParameter("keeporigin")
            if (keepOrigin == "1" || keeporigin == "1") {
                return false
            }
        }

        //匹配配置
        val secondPart = if (pageUri.authority == "V1") {
            DeeplinkHelper.getV1Action(pageUri)
        } else {
            pageUri.authority
        }
        if (secondPart.isNullOrEmpty()) {
            return false
        }
        var matchConfig: ItemConfig? = null
        // A rule matches when its V1 or inner action equals secondPart. Among matching rules, the
        // first one whose sub-action test passes wins.
        for (config in itemConfigs) {
            if (config.inActionDmV1 == secondPart || config.inActionDmInner == secondPart) {
                //do sub action filter
                if (config.inSubAction.isNullOrEmpty()) {
                    matchConfig = config
                    break
                } else if (pageUri.toString().contains(config.inSubAction!!)) {
                    matchConfig = config
                    break
                } else {
                    // Fallback for "key=value" sub-actions when the Uri text does not contain
                    // them. The value is compared with the extra's string at key, then at the
                    // lowercased key. Only the first two parts of the split are used, so "a=b=c"
                    // checks a against b.
                    val pairs: List<String>? =
                        config.inSubAction?.takeIf { it.contains("=") }?.split("=")
                            ?.takeIf { it.size >= 2 }
                    if (pairs != null) {
                        val key = pairs[0]
                        val subActionVal = pairs[1]
                        if (key.isNotEmpty() && subActionVal.isNotEmpty()) {
                            if (extra?.getString(key) == subActionVal) {
                                matchConfig = config
                                break
                            }
                            //再匹配一次小写
                            var valFromExtra = extra?.getString(key.lowercase(Locale.getDefault()))
                            if (valFromExtra == subActionVal) {
                                matchConfig = config
                                break
                            }
                        }
                    }
                }
            }
        }
        if (matchConfig != null) {
            val outUrl = matchConfig.outUrl
            // outUrl takes priority over outActionTpp and outActionPictures.
            if (!outUrl.isNullOrEmpty()) {
                val convertExtra =
                    NavigatorUtil.mergeUriParams(pageUri, extra)
                //fillExtraToUrl
                val queryList = mutableListOf<String>()
                // Each rule takes its value from the merged Uri and bundle parameters under
                // nativeKey, falling back to the lowercased key. For example, itemId is tried
                // first, then itemid. Rules with no value or no h5Key are skipped.
                matchConfig.queryParamsRuleMap.forEach {
                    val nativeKey = it.value.nativeKey
                    val h5Key = it.value.h5Key
                    var valFrom: Any? = null
                    if (nativeKey != null) {
                        valFrom = convertExtra?.get(nativeKey)
                        if (valFrom == null) {
                            //再匹配一次小写
                            valFrom = convertExtra?.get(nativeKey.lowercase(Locale.getDefault()))
                        }
                    }
                    if (h5Key != null && valFrom != null) {
                        queryList.add("$h5Key=${Uri.encode(valFrom.toString())}")
                    }
                }
                val h5UrlBuilder = StringBuilder(PageRouter.normalizeHostForEnv(outUrl))
                queryList.forEachIndexed { index, s ->
                    if (index == 0 && outUrl.indexOf("?") < 0) {
                        h5UrlBuilder.append("?")
                    } else {
                        h5UrlBuilder.append("&")
                    }
                    h5UrlBuilder.append(s)
                }
                val targetUrl = h5UrlBuilder.toString()
                ShawshankLog.log(
                    "Native2H5Helper",
                    "matched-tpp页面:matchConfig:originUri=$pageUri---targetUrl=$targetUrl"
                )
                MovieNavigator.openUrl(context, targetUrl, null)
                return true
            } else {
                val tppAction = matchConfig.outActionTpp
                if (tppAction.isNullOrEmpty()) {
                    val tppPictureAction = matchConfig.outActionPictures
                    if (!tppPictureAction.isNullOrEmpty()) {
                        // Keeps the original encoded query and fragment, and uses the pictures
                        // action as the authority of a tbmovie Uri.
                        val targetUri: Uri =
                            Uri.Builder()
                                .scheme("tbmovie")
                                .authority(tppPictureAction)
                                .encodedQuery(pageUri.encodedQuery)
                                .fragment(pageUri.fragment)
                                .build()
                        ShawshankLog.log(
                            "Native2H5Helper",
                            "matched-演出公用页面:matchConfig:originUri=$pageUri---tppAction=${matchConfig.outActionPictures}"
                        )
                        val convertExtra =
                            NavigatorUtil.mergeUriParams(pageUri, extra)
                        //fillExtraToPicturesPage
                        matchConfig.queryParamsRuleMap.forEach {
                            val keepOriginOptional = it.value
                            val nativeKey = keepOriginOptional.nativeKey
                            val picturesKey = keepOriginOptional.picturesKey
                            if (nativeKey != null && picturesKey != null) {
                                var valFrom: Any? = convertExtra?.get(nativeKey)
                                if (valFrom == null) {
                                    //再匹配一次小写
                                    valFrom = convertExtra?.get(nativeKey.lowercase(Locale.getDefault()))
                                }
                                if (valFrom != null) {
                                    convertExtra?.putString(picturesKey, valFrom.toString())
                                }
                            }
                        }
                        handleTppRoute(context, targetUri, convertExtra, requestCode)
                        return true
                    } else {
                        // A matched rule with no outUrl, Tpp action or pictures action returns
                        // false here and does not reach DeeplinkHelper.
                        return false
                    }
                } else {
                    //匹配Tpp 内部Action
                    when (tppAction) {
                        "h5jump" -> {
                            // If there is no "url" extra, this branch does not return. Control
                            // leaves the when and continues to the DeeplinkHelper checks.
                            val url = extra?.getString("url")
                            if (url != null) {
                                MovieNavigator.openUrl(context, url, null)
                                ShawshankLog.log(
                                    "Native2H5Helper",
                                    "matched-tpp页面-h5容器:matchConfig:originUri=$pageUri---tppAction=${matchConfig.outActionTpp}"
                                )
                                return true
                            }
                        }

                        "imageViewer" -> {
                            // Only the picUrl of each PicInfo is passed on, along with the extra's
                            // "position" (0 if absent). If the extra or its pic list is missing,
                            // control continues to the DeeplinkHelper checks.
                            if (extra != null) {
                                val picInfos =
                                    extra.getParcelableArrayList<PicInfo>("pic_info")
                                if (picInfos != null) {
                                    val imgUrls = ArrayList<String>()
                                    for (picInfo in picInfos) {
                                        imgUrls.add(picInfo.picUrl)
                                    }
                                    val bundle = Bundle()
                                    bundle.putStringArrayList("imgUrls", imgUrls)
                                    bundle.putInt("position", extra.getInt("position"))

                                    ShawshankLog.log(
                                        "Native2H5Helper",
                                        "matched-tpp页面-图片浏览器:matchConfig:originUri=$pageUri---tppAction=${matchConfig.outActionTpp}"
                                    )
                                    MovieNavigator.openPage(context, "imageViewer", bundle)
                                    return true
                                }
                            }
                        }

                        "wishlist" -> {
                            // Always opens the wishlist with index "1", whatever the incoming
                            // parameters are.
                            val bundle = Bundle()
                            bundle.putString("index", "1")
                            MovieNavigator.navigate(context, "wishlist", bundle)
                            return true
                        }

                        "homepage" -> {
                            //userprofile -> userid userId
                            var userId = extra?.getString("userid")
                            // Tries "userid" first, then "userId". With either one, the H5 profile
                            // page opens with the id as hid. Without them, only the userprofile
                            // authority goes to PageRouter; everything else returns false without
                            // reaching DeeplinkHelper.
                            if (userId.isNullOrEmpty()) {
                                userId = extra?.getString("userId")
                            }
                            if (!userId.isNullOrEmpty()) {
                                val uri =
                                    "https://m.ticket-site.example/app/dmfe/show/pages/my/index.html?hid=${userId}"
                                MovieNavigator.openUrl(context, PageRouter.normalizeHostForEnv(uri), null)
                                return true
                            } else if (pageUri.authority == "userprofile") {
                                PageRouter.openBrandOrArtistPage(context, extra)
                                return true
                            }
                            return false
                        }

                        else -> {
                            ShawshankLog.log(
                                "Native2H5Helper",
                                "matched-tpp页面:matchConfig:originUri=$pageUri---tppAction=${matchConfig.outActionTpp}"
                            )
                            // Any other Tpp action is used directly as the in-app page name, and
                            // the extras are passed through unchanged.
                            MovieNavigator.navigate(context, tppAction, extra)
                            return true
                        }
                    }
                }
            }
        }
        //未匹配到配置或参数不足时交给Deeplink处理
        if (DeeplinkHelper.isMatchedDeeplink(pageUri)) {
            return DeeplinkHelper.handleMatchedDeeplink(context, pageUri, extra)
        } else if (DeeplinkHelper.isFallbackDeeplink(pageUri)) {
            return DeeplinkHelper.handleFallbackDeeplink(context, pageUri, extra)
        }
        return false
    }

}
