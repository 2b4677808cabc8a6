package com.alibaba.pictures.cornerstone.impl.nav.n2t

import java.io.Serializable

/**
 * Rules that turn a native page link (damai://V1/<action>, an inner action or a tbmovie action)
 * into a target: a web page (outUrl), a Flutter page, or a native action of either app. The
 * built-in rules come from local configs; the remote config can add more (updateConfigList) or
 * turn them off (enable = false).
 */
class N2TRuleConfig : Serializable {

    var enable: Boolean? = true
    var updateConfigList: ArrayList<ItemConfig>? = null

    class ItemConfig : Serializable {
        var inActionDmV1: String? = null
        var inActionDmInner: String? = null
        var inActionTpp: String? = null

        /** A text the link must contain, or key=value that its query must hold. */
        var inSubAction: String? = null

        /** Match the action only under its own scheme and host. */
        var strictMode: Boolean? = null
        var outUrl: String? = null
        var outFlutterPage: String? = null
        var outActionDM: String? = null
        var outActionDMInner: String? = null
        var outActionTpp: String? = null

        /** Parameters always added to the target. */
        var fixedParams: Map<String, String>? = null

        /** From the remote config: in key to out key. */
        var queryOptional: Map<String, String>? = null

        /** The parameter rules, by in key ("*" carries every parameter). */
        var queryParamsRuleMap: MutableMap<String, ParamsRule> = LinkedHashMap()

        fun paramsRule(block: ParamsRule.() -> Unit) {
            val rule = ParamsRule().apply(block)
            val inKey = rule.inKey
            if (inKey != null) {
                queryParamsRuleMap[inKey] = rule
            }
        }

        // Java-style setters, for the rule builders written that way.
        @JvmName("putInActionDmV1")
        fun setInActionDmV1(value: String?) {
            inActionDmV1 = value
        }

        @JvmName("putInActionDmInner")
        fun setInActionDmInner(value: String?) {
            inActionDmInner = value
        }

        @JvmName("putInActionTpp")
        fun setInActionTpp(value: String?) {
            inActionTpp = value
        }

        @JvmName("putInSubAction")
        fun setInSubAction(value: String?) {
            inSubAction = value
        }

        @JvmName("putStrictMode")
        fun setStrictMode(value: Boolean?) {
            strictMode = value
        }

        @JvmName("putOutUrl")
        fun setOutUrl(value: String?) {
            outUrl = value
        }

        @JvmName("putOutActionDMInner")
        fun setOutActionDMInner(value: String?) {
            outActionDMInner = value
        }

        @JvmName("putOutActionTpp")
        fun setOutActionTpp(value: String?) {
            outActionTpp = value
        }
    }

    /** One parameter carried from the link to the target, possibly under another name. */
    class ParamsRule : Serializable {
        var inKey: String? = null
        var outKey: String? = null
        var required: Boolean = true
    }
}
