/*
 * Rewrites matching web page URLs into in-app native navigation. Built-in rules are added at load
 * time, and rules from the config center are then placed in front of them. handleUrl is the entry
 * point: handleH5Url tries the rules in list order, and the first rule whose regex is found in the
 * URL decides the result. That rule copies query parameters into a Bundle under native names, then
 * either navigates by page name or starts an Activity with the action URI as its data. When no
 * rule matches, app links and platform links go to DeeplinkHelper; the enabled flag and the
 * compiled pattern cache are shared state.
 */
package com.taobao.movie.android.common.h5common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.cornerstone.Cornerstone
import com.taobao.movie.android.common.scheme.DeeplinkHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.NativeRouterRuleHelper
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.appinfo.util.LogUtil
import com.taobao.movie.shawshank.utils.ShawshankLog
import java.util.regex.Pattern
import unnamed.ErrorLogger
import unnamed.LogMessageBuilder

object H52NativeHelper {

    //总开关
    private var enabled: Boolean? = true

    //configs
    private val itemConfigs: MutableList<H52NativeRouterConfig.ItemConfig> = mutableListOf()

    /**
     * Built-in rules are appended first, and updateOrangeConfig runs last so that remote rules go
     * in front of them.
     */
    init {
        addItemConfig { config ->
            config.url =
                "https://m.movietickets.example/tickets/dianying/pages/alfheim/content.html[^/]*id=2383726.*"
            config.action = "movieapp://app.example/personal_privacy_setting"
        }

        // Both showId and showid are optional and map to the same native key, so either spelling
        // of the H5 parameter fills showid.
        addItemConfig {
            it.url = "http[s]?://.*/moviemain/pages/show-detail/index.html.*"
            it.action = "movieapp://app.example/showdetail"
            it.paramsRule {
                h5Key = "showId"
                nativeKey = "showid"
                isRequired = false
            }
            it.paramsRule {
                h5Key = "showid"
                nativeKey = "showid"
                isRequired = false
            }
            it.paramsRule {
                h5Key = "hasbuybtn"
                nativeKey = "hasBuyBtn"
            }
            it.paramsRule {
                h5Key = "activityid"
                nativeKey = "KEY_ACTIVITY_ID"
            }
            it.paramsRule {
                h5Key = "anchorComment"
                nativeKey = "scrolltocomments"
            }
        }
        addItemConfig {
            it.url = "http[s]?://.*/moviemain/pages/show-cinema-list/index.html.*"
            it.action = "movieapp://app.example/selectcinema"
            it.paramsRule {
                h5Key = "showid"
                nativeKey = "showid"
                isRequired = true
            }
            it.paramsRule {
                h5Key = "showName"
                nativeKey = "showname"
            }
            it.paramsRule {
                h5Key = "orderid"
                nativeKey = "orderId"
            }
            it.paramsRule {
                h5Key = "orderidtype"
                nativeKey = "orderIdType"
            }
        }

        addItemConfig {
            it.url =
                "http[s]?://.*/moviemine/pages/coupon-list/index.html[^/]*tab=dexchange-code.*"
            it.action = "movieapp://app.example/myextcoupon"
        }

        addItemConfig {
            it.url = "http[s]?://.*/moviemine/pages/coupon-list/index.html[^/]*tab=dmcoupon.*"
            it.action = "movieapp://app.example/dmcoupon"
        }

        addItemConfig {
            it.url = "http[s]?://.*/moviemine/pages/coupon-list/index.html.*"
            it.action = "movieapp://app.example/myfcode"
        }
        // Uses dmInTppAction rather than action, so a match starts an Activity with this URI as
        // its data instead of navigating by page name.
        addItemConfig {
            it.url =
                "http[s]?://(m.showtickets.example|market.wapa.showtickets.example|m.movietickets.example|m.wapa.movietickets.example|item.showtickets.example|detail.showtickets.example)/(showtickets/detail/item|app/showtickets/showtickets-msite/detail/item|shows/item|shows/project|showtickets/perform/item|showtickets/project/item|item/project|item|proj)(.html|.htm|.aspx).*"
            it.dmInTppAction = "movieapp://projectdetail"
            it.paramsRule {
                h5Key = "itemId"
                nativeKey = "id"
            }
            it.paramsRule {
                h5Key = "id"
                nativeKey = "id"
            }
        }

        addItemConfig {
            it.url =
                "http[s]?://(m.showtickets.example|market.wapa.showtickets.example|m.movietickets.example|m.wapa.movietickets.example)/shows/pages/venue.html.*"
            it.dmInTppAction = "movieapp://venue_detail"
            it.paramsRule {
                h5Key = "id"
                nativeKey = "venueId"
            }
        }

        addItemConfig {
            it.url =
                "http[s]?://(m.showtickets.example|market.wapa.showtickets.example|m.movietickets.example|m.wapa.movietickets.example)/shows/pages/show-calendar.html.*"
            it.dmInTppAction = "movieapp://cms_common_second_v3"
        }
        addItemConfig {
            it.url =
                "http[s]?://(m.showtickets.example|market.wapa.showtickets.example|m.movietickets.example|m.wapa.movietickets.example)/shows/category.html.*"
            it.dmInTppAction = "movieapp://channel"
        }
        addItemConfig {
            it.url = "https://short.example/08QalKw.*"
            it.action =
                "movieapp://app.example/h5jump?url=https%3A%2F%2Fm.movietickets.example%2Ftickets%2Fmoviecards%2Fpages%2Fcharge-card%2Fdetail.html"
        }

        //orange config
        updateOrangeConfig()
    }

    /**
     * Returns true only when a native page or Activity was started; false tells the caller to keep
     * loading the web page.
     */
    private fun handleH5Url(context: Context?, url: String?): Boolean {
        if (enabled == false || url.isNullOrEmpty()) return false
        var headUri: Uri? = null
        try {
            // If parsing throws, headUri stays null, the let block is skipped and the method
            // returns false.
            headUri = Uri.parse(url)
        } catch (e: Exception) {
            ErrorLogger.log(e, LogMessageBuilder.build("interceptH5Url error:"), "H52NativeHelper")
        }
        headUri?.let { uri ->
            if (uri.isOpaque) return false
            // getQueryParameter is case-sensitive, so both spellings of the opt-out flag are
            // checked.
            val h5intercept = uri.getQueryParameter("intercept")
            val h5intercept2 = uri.getQueryParameter("Intercept")
            if ("no" == h5intercept || "no" == h5intercept2) {
                return false
            }
            val bizpassForceH5 = uri.getQueryParameter("bizpass_force_h5")
            if ("1" == bizpassForceH5 || "true" == bizpassForceH5) {
                return false
            }
            // The return false statements inside this lambda leave handleH5Url itself, so only the
            // first matching rule is ever applied.
            itemConfigs.forEach { config ->
                val urlPattern = config.url ?: return@forEach
                // A pattern that fails to compile is not cached, so it is compiled again, and
                // fails again, on each call.
                val pattern: Pattern? = patternCache.getOrElse(urlPattern, {
                    try {
                        val pattern = Pattern.compile(urlPattern)
                        patternCache[urlPattern] = pattern
                        return@getOrElse pattern
                    } catch (e: Exception) {
                        ErrorLogger.log(
                            e,
                            LogMessageBuilder.build("createUrlPatter error:"),
                            "H52NativeHelper"
                        )
                    }
                    return@getOrElse null
                })
                // find() looks for the pattern anywhere in the URL; it does not need the whole
                // string to match.
                if (pattern == null || !pattern.matcher(url).find()) {
                    return@forEach
                }
                val params = Bundle()
                // Each entry is keyed by the H5 query name. A required key that is missing, or a
                // notSupport key that is present, cancels the whole interception for this URL.
                config.queryParamsRuleMap?.entries?.forEach { entry ->
                    val k = entry.key
                    val h5value = uri.getQueryParameter(k)
                    if (h5value.isNullOrEmpty() && entry.value?.isRequired == true) {
                        return false
                    }
                    if (!h5value.isNullOrEmpty() && entry.value?.notSupport == true) {
                        return false
                    }
                    val k2 = entry.value?.nativeKey
                    // Optional parameters that are absent or empty are simply left out of the
                    // Bundle.
                    if (!k2.isNullOrEmpty() && !h5value.isNullOrEmpty()) {
                        params.putString(k2, h5value)
                    }
                }
                ///如果action配置，跳迁移后的原生页面
                config.action?.takeIf { it.isNotEmpty() }?.let { action ->
                    if (NativeRouterRuleHelper.isSupportedScheme(action)) {
                        //如果已经被拦截，就不拦截
                        return false
                    }
                    //原生页面action解析
                    val pathUri = Uri.parse(action)
                    val pageName = pathUri.path?.takeIf { it.isNotEmpty() }?.substring(1)
                    if (pageName.isNullOrEmpty()) {
                        return false
                    }
                    //原生页面参数
                    val intentExtras = NavigatorUtil.parseUriParams(pathUri)
                    // The action URI's own query parameters are added after the H5 ones, so a key
                    // that appears in both keeps the action's value.
                    intentExtras?.let { params.putAll(it) }
                    ///拦截成功
                    ShawshankLog.log(
                        "H52NativeHelper", "handleH5Url,h52native success,url=" + url +
                                ",action=" + pageName
                    )
                    // Records a success point for monitoring before navigating.
                    val monitorPoint = TPPGeneralMonitorPoint()
                    monitorPoint.bizCode = "2000001"
                    monitorPoint.bizMsg = "h52native success,url=$url"
                    monitorPoint.release()
                    //跳转原生页面
                    MovieNavigator.navigate(context ?: MovieAppInfo.getInstance().application, pageName, params)
                    return true
                }
                ////如果dmInTppAction配置，跳应用内的原生页面
                var dmInTppAction = config.dmInTppAction
                // Only reached when the rule has no non-empty action, because a rule with an
                // action always returns in the block above.
                if (!dmInTppAction.isNullOrEmpty()) {
                    if (NativeRouterRuleHelper.isSupportedScheme(dmInTppAction)) {
                        //如果已经被拦截，就不拦截
                        return false
                    }
                    //原生页面action解析
                    val pathUri = Uri.parse(dmInTppAction)
                    //原生页面参数
                    val intentExtras = NavigatorUtil.mergeUriParams(pathUri, params)
                    // setPackage limits intent resolution to this app, and the action URI is set
                    // as the data for the Activity to be matched against.
                    val intent = Intent()
                    intent.setPackage(Cornerstone.getApplication().packageName)
                    intent.data = pathUri
                    intentExtras?.let { intent.putExtras(it) }
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a
                    // non-Activity context, and the application-context fallback is one.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    //跳转原生页面
                    val contextTemp = context ?: MovieAppInfo.getInstance().application
                    contextTemp.startActivity(intent)
                    return true
                }
                // A rule that matched but has neither action nor dmInTppAction stops the search
                // with no interception.
                return false
            }

            // Only reached when no rule pattern matched the URL.
            DeeplinkHelper.apply {
                if (isAppLink(uri)) {
                    return openAppLink(context, uri, null)
                } else if (isPlatformLink(uri)) {
                    return openPlatformLink(context, uri, null)
                }
            }
        }
        return false
    }

    /**
     * Reads the "h52nativerules" config-center entry once, from init, and turns its key-to-key
     * maps into ParamsRule entries.
     */
    private fun updateOrangeConfig() {
        val orangeConfig = ConfigUtil.getConfigCenterString("h52nativerules")
        try {
            val newConfig = FastJsonTools.parseObject(orangeConfig, H52NativeRouterConfig::class.java)
            // The remote enable value overrides the default when it is present; if it is false, no
            // remote rules are added.
            newConfig?.enable?.let { enabled = it }
            if (enabled == false) return
            newConfig?.updateConfigList?.forEach { item ->
                //必填参数
                item.queryRequired?.entries?.forEach { entry->
                    if(entry.key != null) {
                        // Required entries are put first, optional entries second and notSupport
                        // entries last. A key listed in several maps therefore keeps its last
                        // rule, so notSupport wins.
                        item.queryParamsRuleMap?.put(entry.key, H52NativeRouterConfig.ParamsRule().apply {
                            h5Key = entry.key
                            nativeKey = entry.value
                            isRequired = true
                        })
                    }
                }
                //可选参数
                item.queryOptional?.entries?.forEach { entry->
                    if(entry.key != null) {
                        item.queryParamsRuleMap?.put(entry.key, H52NativeRouterConfig.ParamsRule().apply {
                            h5Key = entry.key
                            nativeKey = entry.value
                        })
                    }
                }
                //不支持的参数
                item.notSupport?.entries?.forEach { entry ->
                    if (entry.key != null) {
                        item.queryParamsRuleMap?.put(entry.key, H52NativeRouterConfig.ParamsRule().apply {
                            h5Key = entry.key
                            notSupport = true
                        })
                    }
                }
                // Each remote rule is inserted at index 0, which puts every remote rule ahead of
                // the built-in ones. Among remote rules, the last one in updateConfigList ends up
                // first.
                itemConfigs.add(0, item)
            }
        } catch (e: Exception) {
            // A parse failure is logged; any remote rules already inserted stay in place, and the
            // built-in rules are kept.
            ErrorLogger.log(e, LogMessageBuilder.build("updateOrangeConfig,error = "), "H52NativeHelper")
        }
    }

    /**
     * Public entry point. Any exception thrown while handling the URL is logged and reported as
     * "not handled".
     */
    fun handleUrl(context: Context?, url: String?): Boolean {
        return try {
            handleH5Url(context, url)
        } catch (e: Exception) {
            LogUtil.logException("H52NativeHelper", e)
            false
        }
    }

    /**
     * Appends to the end of the list, so rules added through this method are tried after all rules
     * already present.
     */
    fun addItemConfig(block: (H52NativeRouterConfig.ItemConfig) -> Unit) {
        itemConfigs.add(H52NativeRouterConfig.ItemConfig().apply { block(this) })
    }

    /**
     * Maps a regex source string to its compiled Pattern, so each rule is compiled at most once
     * after it first compiles successfully.
     */
    private val patternCache: HashMap<String, Pattern> = HashMap()

}
