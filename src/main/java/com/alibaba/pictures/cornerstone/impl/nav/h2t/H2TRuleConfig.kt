/*
 * Holds a rule configuration: a top-level enable flag and a list of ItemConfig entries, each
 * holding URL and action strings, parameter maps, and ParamsRule entries keyed by inKey. Every
 * property accessor, and paramsRule, first asks InstrumentAPI.support whether its string id is
 * supported for its class's own $surgeonFlag. If so, the call goes to surgeon$dispatch with that
 * id and the receiver, plus the new value for setters; otherwise the backing field is read or
 * written. Ids are numbered per class, so equal ids in different classes are unrelated. Rules are
 * added through paramsRule, which builds one and files it under its inKey.
 */
package com.alibaba.pictures.cornerstone.impl.nav.h2t

import android.annotation.SuppressLint
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.io.Serializable

/**
 * Implements Serializable, and its fields hold only a Boolean, an ArrayList of serializable
 * ItemConfig, or null, so an instance can go through Java object serialization.
 */
class H2TRuleConfig : Serializable {
    companion object {
        @SuppressLint("MemberName")
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null;
    }

    /**
     * Nullable with default true, so callers must handle null apart from false. The getter uses id
     * 1 and the setter id 2.
     */
    var enable:Boolean? = true
        get() {
            if (InstrumentAPI.support(
                    `$surgeonFlag`,
                    "1"
                )
            ) {
                // The result is cast to Boolean?, so a dispatch returning any other non-null type
                // throws ClassCastException here.
                return `$surgeonFlag`!!.`surgeon$dispatch`(
                    "1",
                    arrayOf(this)
                ) as Boolean?
            } else {
                return field;
            }
        }

        set(value ) {
            // When id 2 is supported, the dispatch takes the whole write and the field keeps its
            // old value.
            if (InstrumentAPI.support(
                    `$surgeonFlag`,
                    "2"
                )
            ) {
                `$surgeonFlag`!!.`surgeon$dispatch`(
                    "2",
                    arrayOf(this, value)
                )
            } else
                field = value;

        }

    /**
     * Null until assigned. The getter returns the stored list itself, so changes made through it
     * show up in this config. Ids 3 and 4.
     */
    var updateConfigList: ArrayList<ItemConfig>? = null
        get() {
            if (InstrumentAPI.support(
                    `$surgeonFlag`,
                    "3"
                )
            ) {
                // The cast is unchecked for the element type, so a wrong element type only fails
                // when an element is read as ItemConfig.
                return `$surgeonFlag`!!.`surgeon$dispatch`(
                    "3",
                    arrayOf(this)
                ) as ArrayList<ItemConfig>?
            } else {
                return field;
            }
        }

        set(value) {
            if (InstrumentAPI.support(
                    `$surgeonFlag`,
                    "4"
                )
            ) {
                `$surgeonFlag`!!.`surgeon$dispatch`(
                    "4",
                    arrayOf(this, value)
                )
            } else
                field = value;
        }


    /**
     * Holds one rule entry, with its own flag and ids 1 to 19. The ids follow no declaration
     * order: notSupport uses 15 and 16, while queryOptional, declared after it, uses 13 and 14.
     */
    class ItemConfig : Serializable {
        companion object {
            @SuppressLint("MemberName")
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null;
        }


        /**
         * Null until set. The getter uses id 1 and the setter id 2; the next fields continue in
         * pairs, outActionDM 3 and 4, outActionDMInner 5 and 6, outActionTpp 7 and 8.
         */
        var inUrl: String? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as String?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, value))
                } else
                    field = value;
            }
        var outActionDM: String? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this)) as String?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, value))
                } else
                    field = value;
            }
        var outActionDMInner: String? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this)) as String?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, value))
                } else
                    field = value;
            }
        var outActionTpp: String? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this)) as String?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * Ids 9 and 10, the last of the plain string fields.
         */
        var outFlutterPage: String? = null // flutter页面对应的name
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf(this)) as String?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("10", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * Ids 11 and 12. The map is kept by reference, so the map handed to the setter is the same
         * one later reads return.
         */
        var fixedParams: HashMap<String, String>? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("11", arrayOf(this)) as HashMap<String, String>?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("12", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * A map of strings here, unlike ParamsRule.notSupport, which is a Boolean. Ids 15 and 16.
         */
        var notSupport: HashMap<String, String>? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("15", arrayOf(this)) as HashMap<String, String>?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "16")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("16", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * Ids 13 and 14; null until set, like the other map fields.
         */
        var queryOptional: HashMap<String, String>? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("13", arrayOf(this)) as HashMap<String, String>?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("14", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * Unlike the other maps, this one starts as an empty, non-null HashMap, so paramsRule can
         * insert without a null check. The dispatched getter result is cast to a non-null type, so
         * a null from the dispatch throws. Ids 17 and 18.
         */
        var queryParamsRuleMap:HashMap<String,ParamsRule> = HashMap() // key是inkey
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "17")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("17", arrayOf(this)) as HashMap<String, ParamsRule>
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "18")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("18", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * Builds a ParamsRule, lets block configure it, then files it under its inKey. For
         * example, a block setting inKey "a" and outKey "b" leaves the map entry for "a" pointing
         * at that rule; a later rule with inKey "a" replaces it.
         */
        fun paramsRule(block:(ParamsRule)->Unit){
            if (InstrumentAPI.support(
                    `$surgeonFlag`,
                    "19"
                )
            ) {
                `$surgeonFlag`!!.`surgeon$dispatch`(
                    "19",
                    arrayOf(this, block)
                )
            } else
            {
                val rule = ParamsRule()
                block(rule)
                // inKey is read only after block runs, so block must set it, or the rule is
                // dropped. The map is fetched through its getter with id 17, so a supported getter
                // decides which map receives the rule.
                rule.inKey?.let{
                    queryParamsRuleMap[it] = rule
                }
            }
        }
    }

    // 查询参数的映射规则：inKey 对应 outKey
    class ParamsRule : Serializable{
        /**
         * ParamsRule has its own flag, and its ids 1 to 8 are independent of ItemConfig's ids.
         */
        companion object {
            @SuppressLint("MemberName")
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null;
        }


        /**
         * Ids 1 and 2. The value becomes the rule's key in ItemConfig.queryParamsRuleMap when
         * paramsRule adds it; changing it afterwards does not re-key that map.
         */
        var inKey:String? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as String?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * Ids 3 and 4; null until set.
         */
        var outKey:String? = null
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this)) as String?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * Nullable with default false. Ids 5 and 6.
         */
        var isRequired:Boolean? = false
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this)) as Boolean?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, value))
                } else
                    field = value;
            }
        /**
         * A Boolean here, unlike ItemConfig.notSupport, which is a map. Ids 7 and 8.
         */
        var notSupport:Boolean? = false
            get() {
                if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this)) as Boolean?
                } else {
                    return field;
                }
            }
            set(value) {
                if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this, value))
                } else
                    field = value;
            }
    }
}
