/*
 * Holds the configuration for routing H5 pages to native screens. The outer class carries an
 * enable switch and a list of ItemConfig entries. Each ItemConfig pairs a URL with native actions,
 * query parameter maps, and ParamsRule entries keyed by H5 parameter name. Every getter, setter
 * and method first asks InstrumentAPI.support about its own id; when support agrees, the call goes
 * to surgeonFlag's dispatch and the backing field is neither read nor written.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.io.Serializable

/**
 * H5-->Native 路由跳转
 */
class H52NativeRouterConfig : Serializable {
    /**
     * Defaults to true but is a nullable Boolean, so callers reading it must handle null as well
     * as false.
     */
    var enable: Boolean? = true
        get() {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", this) as Boolean?
            }
            return field
        }
        set(value) {
            // When dispatch handles the set, the backing field keeps its old value, so a later
            // local get still returns that old value.
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`("2", this, value)
                return
            }
            field = value
        }
    /**
     * Starts as null rather than an empty list, so readers must handle a config whose item list
     * was never set.
     */
    var updateConfigList: ArrayList<ItemConfig>? = null
        get() {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                @Suppress("UNCHECKED_CAST")
                return surgeonFlag!!.`surgeon$dispatch`("3", this) as ArrayList<ItemConfig>?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", this, value)
                return
            }
            field = value
        }


    /**
     * Describes one H5 address and how it maps to native navigation. This class has its own
     * surgeonFlag, so its ids "1" to "15" are checked against a different flag from the outer
     * class's ids.
     */
    class ItemConfig : Serializable {
        //H5地址
        var url: String? = null
            get() {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    return surgeonFlag!!.`surgeon$dispatch`("1", this) as String?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    surgeonFlag!!.`surgeon$dispatch`("2", this, value)
                    return
                }
                field = value
            }
        //native 跳转逻辑
        var action: String? = null
            get() {
                if (InstrumentAPI.support(surgeonFlag, "3")) {
                    return surgeonFlag!!.`surgeon$dispatch`("3", this) as String?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "4")) {
                    surgeonFlag!!.`surgeon$dispatch`("4", this, value)
                    return
                }
                field = value
            }

        var dmInTppAction: String? = null
            get() {
                if (InstrumentAPI.support(surgeonFlag, "5")) {
                    return surgeonFlag!!.`surgeon$dispatch`("5", this) as String?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "6")) {
                    surgeonFlag!!.`surgeon$dispatch`("6", this, value)
                    return
                }
                field = value
            }

        //必需的参数
        var queryRequired: HashMap<String, String>? = null
            get() {
                if (InstrumentAPI.support(surgeonFlag, "7")) {
                    @Suppress("UNCHECKED_CAST")
                    return surgeonFlag!!.`surgeon$dispatch`("7", this) as HashMap<String, String>?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "8")) {
                    surgeonFlag!!.`surgeon$dispatch`("8", this, value)
                    return
                }
                field = value
            }

        //可选的参数
        var queryOptional: HashMap<String, String>? = null
            get() {
                if (InstrumentAPI.support(surgeonFlag, "9")) {
                    @Suppress("UNCHECKED_CAST")
                    return surgeonFlag!!.`surgeon$dispatch`("9", this) as HashMap<String, String>?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "10")) {
                    surgeonFlag!!.`surgeon$dispatch`("10", this, value)
                    return
                }
                field = value
            }

        var notSupport: HashMap<String, String>? = null
            get() {
                if (InstrumentAPI.support(surgeonFlag, "11")) {
                    @Suppress("UNCHECKED_CAST")
                    return surgeonFlag!!.`surgeon$dispatch`("11", this) as HashMap<String, String>?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "12")) {
                    surgeonFlag!!.`surgeon$dispatch`("12", this, value)
                    return
                }
                field = value
            }

        /**
         * This is the only property here that is non-null and starts as an empty map. Its getter
         * casts the dispatch result to a non-null map, so a null result would throw at the cast
         * instead of being returned.
         */
        var queryParamsRuleMap = HashMap<String, ParamsRule>()
            get() {
                if (InstrumentAPI.support(surgeonFlag, "13")) {
                    @Suppress("UNCHECKED_CAST")
                    return surgeonFlag!!.`surgeon$dispatch`("13", this) as HashMap<String, ParamsRule>
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "14")) {
                    surgeonFlag!!.`surgeon$dispatch`("14", this, value)
                    return
                }
                field = value
            }

        /**
         * Builds a new ParamsRule, lets the caller's block fill it in, then registers it under its
         * h5Key. For example, a block that sets h5Key to "id" and nativeKey to "showId" stores
         * that rule at queryParamsRuleMap["id"].
         */
        fun paramsRule(block: (ParamsRule) -> Unit) {
            if (InstrumentAPI.support(surgeonFlag, "15")) {
                surgeonFlag!!.`surgeon$dispatch`("15", this, block)
                return
            }
            val v = ParamsRule()
            block(v)
            // If the block leaves h5Key null, the rule is built and then dropped. A rule whose
            // h5Key is already in the map replaces the earlier rule.
            v.h5Key?.apply {
                // Writes through the getter, so the map written to may be one returned by dispatch
                // rather than the backing field.
                queryParamsRuleMap[this] = v
            }
        }

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * Maps one H5 query key to a native key, with required and not-supported flags. Both flags
     * start false but are nullable.
     */
    class ParamsRule : Serializable {
        //h5的key
        var h5Key: String? = null
            get() {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    return surgeonFlag!!.`surgeon$dispatch`("1", this) as String?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    surgeonFlag!!.`surgeon$dispatch`("2", this, value)
                    return
                }
                field = value
            }
        //靠近native的key
        var nativeKey: String? = null
            get() {
                if (InstrumentAPI.support(surgeonFlag, "3")) {
                    return surgeonFlag!!.`surgeon$dispatch`("3", this) as String?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "4")) {
                    surgeonFlag!!.`surgeon$dispatch`("4", this, value)
                    return
                }
                field = value
            }

        var isRequired: Boolean? = false
            get() {
                if (InstrumentAPI.support(surgeonFlag, "5")) {
                    return surgeonFlag!!.`surgeon$dispatch`("5", this) as Boolean?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "6")) {
                    surgeonFlag!!.`surgeon$dispatch`("6", this, value)
                    return
                }
                field = value
            }

        var notSupport: Boolean? = false
            get() {
                if (InstrumentAPI.support(surgeonFlag, "7")) {
                    return surgeonFlag!!.`surgeon$dispatch`("7", this) as Boolean?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "8")) {
                    surgeonFlag!!.`surgeon$dispatch`("8", this, value)
                    return
                }
                field = value
            }

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * The outer class's flag. Each nested class keeps its own flag, so the same string ids repeat
     * across classes without sharing a hook.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
