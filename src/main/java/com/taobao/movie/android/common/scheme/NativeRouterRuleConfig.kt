package com.taobao.movie.android.common.scheme

/**
 * Rules that send a Damai page link (damai://V1/<action> or an inner action) to a page of this
 * app: a web page (outUrl), an own action (outActionTpp) or a shared pictures page
 * (outActionPictures). The built-in rules come from the local configs; the switch
 * "native_router_rules" can add more (updateConfigList) or turn them off (enable = false).
 */
class NativeRouterRuleConfig {
    var enable: Boolean? = null
    var updateConfigList: List<ItemConfig>? = null

    class ItemConfig {
        var inActionDmV1: String? = null
        var inActionDmInner: String? = null
        var inActionTpp: String? = null

        /** A text the link must contain, or key=value that the extras must hold. */
        var inSubAction: String? = null
        var outUrl: String? = null
        var outActionTpp: String? = null
        var outActionPictures: String? = null

        /** From the switch: native key to web key. */
        var queryOptional: Map<String, String>? = null

        /** The parameter rules, by native key. */
        var queryParamsRuleMap: MutableMap<String, ParamsRule> = LinkedHashMap()

        fun paramsRule(block: ParamsRule.() -> Unit) {
            val rule = ParamsRule().apply(block)
            val nativeKey = rule.nativeKey
            if (nativeKey != null) {
                queryParamsRuleMap[nativeKey] = rule
            }
        }
    }

    /** One parameter carried from the link to the target under another name. */
    class ParamsRule {
        var nativeKey: String? = null
        var h5Key: String? = null
        var picturesKey: String? = null
        var required: Boolean = true
    }
}
