/*
 * Redirects web links to native or Flutter pages by matching them against regex rules. The rules
 * come from subclass code, through initRules and addRule, and from a cloud-config list that is
 * parsed into a companion list shared by every instance. shouldInterceptor admits only
 * hierarchical http/https URIs while the switch is on. handleInterceptor then picks the first
 * matching rule and builds a Bundle from the mapped query values, the fixed params, sqm and the
 * caller's bundle. It dispatches that Bundle to a Flutter page or to a DM, DM inner or TPP action.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import com.alibaba.pictures.cornerstone.protocol.INavigator

import java.util.regex.Pattern

/**
 * H5NavInterceptor
 * 匹配URL规则，H5页面URL跳转本地页面
 */
abstract class H5NavInterceptor : INavigator.INavigatorInterceptor {

    companion object {
        /**
         * This value is appended to the cloud-config key "h2tConfigRules" that loadRules reads.
         */
        private var configScope = ""
        /**
         * Set after the first parse attempt even when parsing threw, so a failed parse is not
         * retried.
         */
        private var configLoaded = false
        private var enabled = true // H5跳转Native开关，取自配置中的enable

        /**
         * Shared by all instances; loadRules only ever appends to it.
         */
        private val globalRules = ArrayList<H2TRuleConfig.ItemConfig>()

        fun loadRules(): List<H2TRuleConfig.ItemConfig> {
            // 配置只加载一次
            if (configLoaded) return getGlobalRules()
            // An absent key yields the empty-string default.
            val configString = Cornerstone.cloudConfig().getString("h2tConfigRules$configScope", "")
            try {
                val config = Cornerstone.jsonParser().parseJson<H2TRuleConfig>(configString, H2TRuleConfig::class.java)
                // A null parse result or a missing enable field keeps the switch on.
                enabled = config?.enable ?: true
                // This returns before configLoaded is set, so a disabled config is re-read on
                // every later call, including each new instance's init.
                if (!enabled) return getGlobalRules()
                if (config?.updateConfigList != null) {
                    config.updateConfigList?.forEach { rule ->
                        rule.apply {
                            // Each entry with a non-null key becomes a ParamsRule whose inKey is
                            // the query name and whose outKey is the entry value. For example, key
                            // "id" with value "itemId" turns ?id=5 into the param itemId=5.
                            queryOptional?.forEach {
                                it.key?.also { key ->
                                    this.queryParamsRuleMap.put(key, H2TRuleConfig.ParamsRule().also { paramsRule ->
                                        paramsRule.inKey = key
                                        paramsRule.outKey = it.value
                                    })
                                }
                            }
                        }.also {
                            getGlobalRules().add(it)
                        }
                    }
                }
            } catch (e: Exception) {
                // Rules added before the failure stay in the shared list.
                Cornerstone.logger().e("Nav", "updateOrangeConfig,error = ${e.message}")
            }
            configLoaded = true
            return getGlobalRules()
        }

        /**
         * Returns the live shared list, not a copy.
         */
        fun getGlobalRules(): MutableList<H2TRuleConfig.ItemConfig> {
            return globalRules
        }
    }

    private val tag = "Nav::" + javaClass.simpleName

    /**
     * Ordered per instance; routeUrl uses the first rule that matches.
     */
    private val rules = ArrayList<H2TRuleConfig.ItemConfig>()
    /**
     * Keyed by regex source; patterns that fail to compile are never cached, so they are
     * recompiled and logged on each lookup.
     */
    private val patternCache = HashMap<String, Pattern>()

    init {
        initRules()
        // Inserting at index 0 puts the config rules ahead of the rules from initRules, in
        // reversed order. For example, config [A, B] and local [L] give [B, A, L].
        loadRules().onEach {
            rules.add(0, it)
        }
    }

    abstract fun initRules()

    /**
     * Check if uri is supported
     */
    override fun shouldInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, requestCode: Int?): Boolean {
        // 仅拦截http/https链接
        if (enabled && uri != null && uri.isOpaque.not()) {
            // The scheme comparison is case-sensitive, so "HTTP" is not intercepted.
            return uri.scheme == "http" || uri.scheme == "https"
        }
        return false
    }

    /**
     * 规则拦截：filter内返回true,则拦截当前url路由，不跳转H5；反之都是返回false，不拦截，用原始url路由
     */
    override fun handleInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, requestCode: Int?): Boolean {
        if (uri == null || uri.isOpaque || ActionUriHelper.hasKeepOriginParam(uri)) {
            Cornerstone.logger().d(tag, "handleInterceptor=false,uri==null||" +
                "NavHelper.needKeepOriH5()==true||uri.isOpaque")
            return false
        }
        try {
            Cornerstone.logger().d(tag, "handleInterceptor-start:true::${uri}")
            // Any exception while routing falls through to false, so the original URL route is
            // used.
            return routeUrl(context, uri, bundle, requestCode)
        } catch (e: Exception) {
            Cornerstone.logger().e(tag, "${e}")
        }
        return false
    }

    private fun routeUrl(context: Context?, uri: Uri, bundle: Bundle?, requestCode: Int?): Boolean {
        val urlString: String = uri.toString()
        var config: H2TRuleConfig.ItemConfig?
        config = null
        for (item in rules) {
            val pattern = createUrlPatter(item.inUrl)
            // find() matches anywhere in the URL unless the pattern is anchored.
            if (pattern != null && pattern.matcher(urlString).find()) {
                config = item
                break
            }
        }
        if (config == null) {
            return false
        }
        var isHandle = true
        Cornerstone.logger().d(tag, "findMatchConfig-${Cornerstone.jsonParser().toJsonString(config)}")
        val params = Bundle()
        var isFit = true
        // A rule is rejected when a required query value is missing, or when a notSupport value is
        // present. return@forEach only moves to the next entry, so the loop continues, but isFit
        // stays false.
        config.queryParamsRuleMap.forEach {
            val value = it.value
            val queryValue = uri.getQueryParameter(it.key)
            if ((queryValue.isNullOrEmpty() && (value.isRequired == true))
                || (queryValue.isNullOrEmpty().not() && value.notSupport == true)) {
                isFit = false
                return@forEach
            }
            if (value.inKey.isNullOrEmpty().not() && queryValue.isNullOrEmpty().not()) {
                params.putString(value.outKey, queryValue)
            }
        }
        if (!isFit) {
            return false
        }
        // Fixed params are written after the query mappings and replace any same-named key.
        config.fixedParams?.takeIf { it.isNullOrEmpty().not() }?.forEach {
            params.putString(it.key, it.value)
        }
        // 透传原链接中的sqm参数
        if (uri.getQueryParameter("sqm").isNullOrEmpty().not()) {
            params.putString("sqm", uri.getQueryParameter("sqm"))
        }
        bundle?.apply {
            // The caller's bundle goes in last and overrides every earlier key.
            params.putAll(bundle)
        }

        // A Flutter target takes precedence and is dispatched before the blacklist check.
        if (config.outFlutterPage.isNullOrEmpty().not()) {
            Cornerstone.logger().d(tag, "handleInterceptor-end:$isHandle:handleFlutterPage-${config.outFlutterPage}")
            return Cornerstone.navigator().handleFlutterPage(context, config.outFlutterPage!!, params, requestCode)
        }

        if (NavRuleInterceptor.isInBlacklist(config)) {
            Cornerstone.logger().d(tag, "handleH5Url,h52native success,url=${uri}," + "黑名单命中return")
            return false
        }

        // Targets are tried in order: DM, then DM inner, then TPP. Each dispatch passes
        // skipInterceptor(true), and its toPage result becomes the return value.
        if (config.outActionDM.isNullOrEmpty().not()) {
            Cornerstone.logger().d(tag, "handleInterceptor-end:$isHandle:handleNativeDMAction-${config.outActionDM}")
            isHandle = Cornerstone.navigator().from(context).withAction(config.outActionDM!!, INavigator.ActionBizType.DM)
                .withParams(params).skipInterceptor(true).toPage(requestCode)
        } else if (config.outActionDMInner.isNullOrEmpty().not()) {
            Cornerstone.logger().d(tag, "handleInterceptor-end:$isHandle:handleNativeDMAction-${config.outActionDMInner}")
            isHandle = Cornerstone.navigator().from(context).withAction(config.outActionDMInner!!, INavigator.ActionBizType.DM_INNER)
                .withParams(params).skipInterceptor(true).toPage(requestCode)
        } else if (config.outActionTpp.isNullOrEmpty().not()) {
            Cornerstone.logger().d(tag, "handleInterceptor-end:$isHandle:handleNativeTppAction-${config.outActionTpp}")
            isHandle = Cornerstone.navigator().from(context).withAction(config.outActionTpp!!, INavigator.ActionBizType.TPP)
                .withParams(params).skipInterceptor(true).toPage(requestCode)
        } else {
            // A matched rule with no target leaves the URL unhandled.
            isHandle = false
        }
        return isHandle
    }

    /**
     * Create pattern from UrlString
     */
    private fun createUrlPatter(url: String?): Pattern? {
        // A rule with a null inUrl never matches.
        if (url == null) {
            return null
        }
        try {
            return patternCache[url] ?: Pattern.compile(url).also {
                patternCache[url] = it
            }
        } catch (e: Exception) {
            Cornerstone.logger().e(tag, "createUrlPatter error:${e.message}")
        }
        return null
    }

    /**
     * Add url case rule
     */
    fun addRule(block: (H2TRuleConfig.ItemConfig) -> Unit) {
        val config = H2TRuleConfig.ItemConfig()
        block(config)
        // Appended at the end; when called from initRules, these rules end up after the config
        // rules that init prepends.
        rules.add(config)
    }
}
