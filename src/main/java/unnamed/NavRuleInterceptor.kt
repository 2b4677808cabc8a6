package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.pictures.cornerstone.protocol.INavigator
import java.io.Serializable
import java.util.Locale

abstract class NavRuleInterceptor : INavigator.INavigatorInterceptor {
    val tag = "Nav::${javaClass.simpleName}"
    private val rules = mutableListOf<N2TRuleConfig.ItemConfig>()

    /**
     * The order matters: local rules must exist before addValidConfigs copies their outUrl rules
     * into the shared store, and stored rules are inserted afterwards so they are tried first.
     */
    init {
        // 添加当前动作的路由规则
        initRules()
        // 将路由规则集放入 拦截器存储仓
        addValidConfigs(rules)
        // 将拦截器存储仓中缓存的路由规则逐条插入到本地规则的最前面
        for (config in loadRules()) {
            // Inserting each rule at index 0 reverses the loaded order: loaded [A, B] over local
            // [L] gives [A, L] and then [B, A, L], so B is checked before A.
            rules.add(0, config)
        }
    }

    /**
     * 仅对非 opaque 的 tbmovie、damai 协议进行拦截
     */
    override fun shouldInterceptor(
        context: Context?,
        uri: Uri?,
        extras: Bundle?,
        requestCode: Int?
    ): Boolean {
        // Opaque URIs such as damai:abc have no authority or path to parse, so they are left
        // alone, and a null uri also yields false. The scheme comparison is case-sensitive.
        if (uri != null && uri.isOpaque) return false
        return uri?.scheme?.equals("tbmovie") == true || uri?.scheme?.equals("damai") == true
    }

    /**
     * 拦截器链处理过程，返回true表示已拦截处理
     */
    override fun handleInterceptor(
        context: Context?,
        uri: Uri?,
        extras: Bundle?,
        requestCode: Int?
    ): Boolean {
        // 已经协议化好的直接放行
        if (uri == null || ActionUriHelper.hasKeepOriginScheme(uri)) return false
        // Any exception while matching or dispatching is logged and reported as not handled,
        // instead of being thrown to the caller.
        return try {
            AppEntry.deviceInfo.d("Nav", "handleInterceptor-start:true::$uri")
            matchAndHandle(context, uri, extras, requestCode)
        } catch (e: Exception) {
            AppEntry.deviceInfo.e("Nav", "$e")
            false
        }
    }

    /**
     * Returns false when the URI has no action path or no rule matches; otherwise it returns
     * whatever the chosen target handler returns.
     */
    private fun matchAndHandle(
        context: Context?,
        uri: Uri,
        extras: Bundle?,
        requestCode: Int?
    ): Boolean {
        val action = ActionUriHelper.parseActionPath(uri)
        if (action.isNullOrEmpty()) return false
        val queryMap = UriQueryUtils.extractQueryBundle(uri, extras)
        val item = findMatchConfig(uri, action, queryMap) ?: return false
        AppEntry.deviceInfo.d(tag, "findMatchConfig-${AppEntry.eventBus.toJsonString(item)}")
        return dispatchMatch(context, item, uri, queryMap, requestCode)
    }

    /**
     * 尝试将当前uri与全部的路由配置 匹配，如果匹配到了，则返回相应的路由规则
     */
    private fun findMatchConfig(
        uri: Uri,
        action: CharSequence,
        queryMap: Bundle?
    ): N2TRuleConfig.ItemConfig? {
        // Rules are tried in list order and the first hit wins. A rule whose in-action matches but
        // that has a sub-action is accepted only if the raw URI text contains the sub-action, or,
        // for a k=v sub-action, if the query holds key k (exact or lowercased) with the String
        // value v.
        for (item in rules) {
            val match = item.inActionMatch(uri, action)
            if (!match) continue
            // 是否配置了 inSubAction
            val subAction = item.inSubAction
            if (subAction.isNullOrEmpty()) return item
            // uri 中直接包含 inSubAction 即命中
            if (uri.toString().contains(item.inSubAction!!)) return item
            // 即 query 参数中要有满足 k=v 的，才算命中
            val itemQuery = item.inSubAction?.takeIf { it.contains("=") } ?: continue
            // Only the first two pieces are used: type=2 gives key type and value 2, and a=b=c
            // gives key a and value b.
            val split = itemQuery.split("=")
            if (split.size < 2) continue
            val subActionKey = split[0]
            val subActionValue = split[1]
            if (subActionKey.isNullOrEmpty() || subActionValue.isNullOrEmpty()) continue
            // 兼容参数名大小写
            if (queryMap?.getString(subActionKey) != subActionValue &&
                queryMap?.getString(subActionKey.lowercase(Locale.getDefault())) != subActionValue
            ) {
                continue
            }
            return item
        }
        return null
    }

    /**
     * In loose mode an action matches if it equals any of the three in-actions, whatever the
     * scheme. Strict mode is forced when strictMode is set, or when the rule turns a DM action
     * into its own TPP in-action or the reverse. It ties each in-action to its URI form, so the
     * rule does not match its own output.
     */
    private fun N2TRuleConfig.ItemConfig.inActionMatch(uri: Uri?, action: CharSequence?): Boolean {
        if (uri == null || action == null) return false
        // 出入动作互相转换时，自动切换到严格匹配模式
        val outAction = outActionDM ?: outActionDMInner
        val isOutDMUrlTurnTppUrl =
            !outAction.isNullOrEmpty() && outAction == inActionTpp
        val isOutTppUrlTurnDMUrl =
            !outActionTpp.isNullOrEmpty() && (outActionTpp == inActionDmV1 || outActionTpp == inActionDmInner)
        if (strictMode == true || isOutDMUrlTurnTppUrl || isOutTppUrlTurnDMUrl) {
            return if (uri.scheme == "tbmovie" && uri.authority == "taobao.com") {
                inActionTpp == action
            } else if (uri.scheme == "damai" && uri.authority == "V1") {
                inActionDmV1 == action
            } else if (uri.scheme == "damai" && uri.authority == action) {
                inActionDmInner == action
            } else if (uri.scheme == "tbmovie" && uri.authority == action) {
                inActionDmInner == action
            } else {
                false
            }
        }
        return inActionDmV1 == action || inActionDmInner == action || inActionTpp == action
    }

    /**
     * 1、处理H5地址跳转
     * 2、处理DM/TPP跳转
     * 3、处理DM flutter页面跳转
     */
    open fun dispatchMatch(
        context: Context?,
        item: N2TRuleConfig.ItemConfig,
        uri: Uri,
        queryBundle: Bundle?,
        requestCode: Int?
    ): Boolean {
        // 处理H5地址跳转
        if (!item.outUrl.isNullOrEmpty()) {
            val params = mutableListOf<String>()
            // 配置了 * 时，所有参数默认透传
            if (item.queryParamsRuleMap["*"] != null) {
                // A * entry in the rule map forwards every query key under its own name, with each
                // value stringified and URL-encoded.
                queryBundle?.keySet()?.forEach { k ->
                    val key = k
                    val value = ActionUriHelper.toStringValue(queryBundle.get(k))
                    if (k != null && value != null) {
                        params.add("$key=${Uri.encode(value)}")
                    }
                }
            } else {
                // Without *, only mapped keys are forwarded, renamed from inKey to outKey;
                // getParamValue also tries the lowercased inKey.
                item.queryParamsRuleMap.forEach {
                    val inKey = it.value.inKey
                    val outKey = it.value.outKey
                    val dmEntity = ActionUriHelper.toStringValue(getParamValue(inKey, queryBundle))
                    if (outKey != null && dmEntity != null) {
                        params.add("$outKey=${Uri.encode(dmEntity)}")
                    }
                }
            }
            // 处理单独自定义的固定参数
            item.fixedParams?.forEach {
                // Fixed params are appended as given, without URL encoding, after the
                // query-derived ones; entries with an empty key or value are skipped.
                val key = it.key
                val value = it.value
                if (key.isNullOrEmpty() || value.isNullOrEmpty()) return@forEach
                params.add("${it.key}=${it.value}")
            }
            val sb = StringBuilder(item.outUrl!!)
            var paramsAppended = 0
            params.forEach { param ->
                if (paramsAppended++ == 0 && !item.outUrl!!.contains("?")) {
                    sb.append("?")
                } else {
                    sb.append("&")
                }
                sb.append(param)
            }
            val h5Url = sb.toString()
            AppEntry.deviceInfo.d(tag, "handleInterceptor-end:true:handleH5Url-$h5Url")
            return AppEntry.session.handleH5Url(context, h5Url, null, requestCode)
        }
        // 参数透传
        val bundle = Bundle()
        // The native targets receive every original query entry; mapped entries are then moved
        // from inKey to outKey.
        bundle.putAll(queryBundle)
        item.queryParamsRuleMap.forEach { (_, param) ->
            val inKey = param.inKey
            val outKey = param.outKey
            val paramValue = getParamValue(inKey, queryBundle)
            if (outKey == null || paramValue == null) return@forEach
            bundle.remove(inKey)
            // The typed put keeps the value's original type. String and the boxed primitives are
            // also Serializable, so they are checked before the Serializable branch, and any other
            // value is sent as a JSON string.
            when (paramValue) {
                is String -> bundle.putString(outKey, paramValue)
                is Int -> bundle.putInt(outKey, paramValue)
                is Short -> bundle.putShort(outKey, paramValue)
                is Long -> bundle.putLong(outKey, paramValue)
                is Float -> bundle.putFloat(outKey, paramValue)
                is Double -> bundle.putDouble(outKey, paramValue)
                is Char -> bundle.putChar(outKey, paramValue)
                is Byte -> bundle.putByte(outKey, paramValue)
                is Boolean -> bundle.putBoolean(outKey, paramValue)
                is Serializable -> bundle.putSerializable(outKey, paramValue)
                else -> bundle.putString(outKey, AppEntry.eventBus.toJsonString(paramValue))
            }
        }
        // Fixed params are written last, so they override a query value or a renamed value under
        // the same key.
        item.fixedParams?.forEach {
            val key = it.key
            val value = it.value
            if (key.isNullOrEmpty() || value.isNullOrEmpty()) return@forEach
            bundle.putString(it.key, it.value)
        }
        // 处理DM flutter页面跳转
        if (!item.outFlutterPage.isNullOrEmpty()) {
            AppEntry.deviceInfo.d(
                tag,
                "handleInterceptor-end:true:handleFlutterPage-${item.outFlutterPage}"
            )
            // Targets are tried in a fixed priority: the Flutter page, then outActionDM, then
            // outActionDMInner, then outActionTpp; the first non-empty one is used.
            return AppEntry.session.handleFlutterPage(
                context,
                item.outFlutterPage!!,
                bundle,
                requestCode
            )
        }
        // 处理 damai://V1
        if (!item.outActionDM.isNullOrEmpty()) {
            AppEntry.deviceInfo.d(
                tag,
                "handleInterceptor-end:true:handleNativeDMAction-${item.outActionDM}"
            )
            // skipInterceptor(true) is requested so that the rewritten action is not handed back
            // to interceptors such as this one.
            return AppEntry.session
                .from(context)
                .withAction(item.outActionDM!!, INavigator.ActionBizType.DM)
                .withParams(bundle)
                .skipInterceptor(true)
                .toPage(requestCode)
        }
        // 处理 DM 内部动作跳转
        if (!item.outActionDMInner.isNullOrEmpty()) {
            AppEntry.deviceInfo.d(
                tag,
                "handleInterceptor-end:true:handleNativeDMAction-${item.outActionDM}"
            )
            return AppEntry.session
                .from(context)
                .withAction(item.outActionDMInner!!, INavigator.ActionBizType.DM_INNER)
                .withParams(bundle)
                .skipInterceptor(true)
                .toPage(requestCode)
        }
        // 处理 tbmovie://taobao.com
        if (!item.outActionTpp.isNullOrEmpty()) {
            AppEntry.deviceInfo.d(
                tag,
                "handleInterceptor-end:true:handleNativeTppAction-${item.outActionDM}"
            )
            return AppEntry.session
                .from(context)
                .withAction(item.outActionTpp!!, INavigator.ActionBizType.TPP)
                .withParams(bundle)
                .skipInterceptor(true)
                .toPage(requestCode)
        }
        // A rule with no target at all leaves the request unhandled.
        AppEntry.deviceInfo.d(tag, "handleInterceptor-end:false")
        return false
    }

    /**
     * Appends to this instance's list. Only rules added during initRules are also copied into the
     * shared validRules, because that copy happens right after initRules in init.
     */
    fun addRule(block: N2TRuleConfig.ItemConfig.() -> Unit) {
        val new = N2TRuleConfig.ItemConfig().apply(block)
        rules.add(new)
    }

    /**
     * Tries the exact key first and then its lowercased form: with key cityId and only cityid in
     * the bundle, the cityid value is returned. An empty key or a null bundle gives null.
     */
    fun getParamValue(key: String?, queryBundle: Bundle?): Any? {
        if (key.isNullOrEmpty() || queryBundle == null) return null
        var paramValue = queryBundle[key]
        if (paramValue == null) {
            // 多次尝试参数名大小写
            paramValue = queryBundle[key.lowercase(Locale.getDefault())]
        }
        return paramValue
    }

    /**
     * Shared by every subclass and instance, so rules loaded once are reused by all interceptors
     * created later.
     */
    companion object RuleStore {
        var enabled = true
        var ready = false
        /**
         * Appended to the storage key read by loadRules. It takes effect only if set before the
         * first full load, since later calls return the cached list.
         */
        var configSuffix = ""
        private val updatedRules = mutableListOf<N2TRuleConfig.ItemConfig>()
        /**
         * Holds only rules with an outUrl, taken from each instance's local rules and from the
         * loaded ones; constructing the same subclass twice adds its rules twice.
         */
        private val validRules = mutableListOf<N2TRuleConfig.ItemConfig>()

        private fun addValidConfigs(list: List<N2TRuleConfig.ItemConfig>) {
            list.forEach {
                if (it.outUrl.isNullOrEmpty()) {
                    // 忽略未配置 outUrl 的 Native action 路由配置
                    return@forEach
                }
                validRules.add(it)
            }
        }

        fun loadRules(): List<N2TRuleConfig.ItemConfig> {
            // After one full load, the same list is returned without reading storage again.
            if (ready) return updatedRules
            val jsonString = AppEntry.notifyGroups.getString("n2tConfigRules" + configSuffix, "")
            try {
                val config = AppEntry.eventBus.parseJson(jsonString, N2TRuleConfig::class.java)
                // A missing config or enable flag counts as enabled. When disabled, the method
                // returns before ready is set, so each later call reads and parses the stored
                // string again.
                enabled = config?.enable ?: true
                if (!enabled) return updatedRules
                config?.updateConfigList?.forEach { updateItem ->
                    updateItem.queryOptional?.forEach {
                        // Each queryOptional entry maps an inKey to an outKey and becomes a
                        // ParamsRule in queryParamsRuleMap, replacing any rule already stored for
                        // that inKey.
                        val inKey = it.key
                        if (inKey != null) {
                            val outKey = it.value
                            updateItem.queryParamsRuleMap[inKey] =
                                N2TRuleConfig.ParamsRule().also { item ->
                                    item.inKey = inKey
                                    item.outKey = outKey
                                }
                        }
                    }
                    updatedRules.add(updateItem)
                }
            } catch (e: Exception) {
                // After a parse or conversion error, items added before the failure stay in
                // updatedRules, and the load is still marked ready.
                AppEntry.deviceInfo.e("Nav", "updateOrangeConfig,error = ${e.message}")
            }
            addValidConfigs(updatedRules)
            ready = true
            return updatedRules
        }

        fun getValidRules(): List<N2TRuleConfig.ItemConfig> = validRules

        fun getUpdatedRules(): List<N2TRuleConfig.ItemConfig> = updatedRules

        /**
         * True when any stored H5 rule intercepts the action an H2T rule would navigate to; for
         * example, a valid rule with inActionDmV1 detail conflicts with an H2T rule whose
         * outActionDM is detail. A null routeConfig never conflicts, since null in-actions are
         * skipped.
         */
        fun conflictsWith(routeConfig: H2TRuleConfig.ItemConfig?): Boolean {
            getValidRules().forEach {
                if (it.inActionTpp != null && it.inActionTpp == routeConfig?.outActionTpp) {
                    return true
                }
                if (it.inActionDmV1 != null && it.inActionDmV1 == routeConfig?.outActionDM) {
                    return true
                }
                if (it.inActionDmInner != null && it.inActionDmInner == routeConfig?.outActionDM) {
                    return true
                }
                if (it.inActionDmInner != null && it.inActionDmInner == routeConfig?.outActionDMInner) {
                    return true
                }
            }
            return false
        }

        /** The same as [conflictsWith]: such an H5 rule is not applied. */
        fun isInBlacklist(routeConfig: H2TRuleConfig.ItemConfig?): Boolean = conflictsWith(routeConfig)
    }

    /**
     * Called from the constructor before stored rules are loaded; implementations register their
     * local rules here with addRule.
     */
    abstract fun initRules()
}
