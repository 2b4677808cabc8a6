/*
 * Holds process-wide strings about the current search suggestion: item id, item type, trace and
 * request ids, card result count, and a "|"-joined tab-type index list. All the state lives in the
 * companion, so every caller shares one copy, and a serialized instance carries none of it. Each
 * accessor first lets the surgeonFlag instrument take over under its own key; otherwise it reads
 * or writes the backing field. findTabTypeIndex reads searchTabTypeIndex through its getter, so an
 * instrument on key "11" also controls what it parses.
 */
package com.alibaba.pictures.bricks.search

import android.text.TextUtils

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import java.io.Serializable

class SuggestionUTConstants : Serializable {

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Starts empty and keeps a set value until the next assignment, because nothing here
         * clears it.
         */
        var suggestionItemId: String = ""
            get() {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "1")) {
                    return instrument!!.`surgeon$dispatch`("1", arrayOf(this)) as String
                }
                return field
            }
            set(value) {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "2")) {
                    instrument!!.`surgeon$dispatch`("2", arrayOf(this, value))
                    return
                }
                field = value
            }
        var suggestionItemType: String = ""
            get() {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "3")) {
                    return instrument!!.`surgeon$dispatch`("3", arrayOf(this)) as String
                }
                return field
            }
            set(value) {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "4")) {
                    instrument!!.`surgeon$dispatch`("4", arrayOf(this, value))
                    return
                }
                field = value
            }
        var suggestionTraceId: String = ""
            get() {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "5")) {
                    return instrument!!.`surgeon$dispatch`("5", arrayOf(this)) as String
                }
                return field
            }
            set(value) {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "6")) {
                    instrument!!.`surgeon$dispatch`("6", arrayOf(this, value))
                    return
                }
                field = value
            }
        var suggestionRequestId: String = ""
            get() {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "7")) {
                    return instrument!!.`surgeon$dispatch`("7", arrayOf(this)) as String
                }
                return field
            }
            set(value) {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "8")) {
                    instrument!!.`surgeon$dispatch`("8", arrayOf(this, value))
                    return
                }
                field = value
            }
        /**
         * The count is stored as text like the other properties, so no parsing or range check
         * happens here.
         */
        var suggestionCardResCnt: String = ""
            get() {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "9")) {
                    return instrument!!.`surgeon$dispatch`("9", arrayOf(this)) as String
                }
                return field
            }
            set(value) {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "10")) {
                    instrument!!.`surgeon$dispatch`("10", arrayOf(this, value))
                    return
                }
                field = value
            }
        /**
         * This holds a key name rather than tracked state. The private setter means only this
         * companion can replace it. Its getter uses key "13", while searchTabTypeIndex takes "11"
         * and "12".
         */
        var TAB_TYPE_INDEX: String = "tab_type_index"
            get() {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "13")) {
                    return instrument!!.`surgeon$dispatch`("13", arrayOf(this)) as String
                }
                return field
            }
            private set
        /**
         * findTabTypeIndex splits this value on "|" on every call, with no caching.
         */
        var searchTabTypeIndex: String = ""
            get() {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "11")) {
                    return instrument!!.`surgeon$dispatch`("11", arrayOf(this)) as String
                }
                return field
            }
            set(value) {
                val instrument = surgeonFlag
                if (InstrumentAPI.support(instrument, "12")) {
                    instrument!!.`surgeon$dispatch`("12", arrayOf(this, value))
                    return
                }
                field = value
            }

        // returns the first "|"-separated entry of searchTabTypeIndex that contains targetType
        fun findTabTypeIndex(targetType: String): String {
            val instrument = surgeonFlag
            if (InstrumentAPI.support(instrument, "15")) {
                // The instrument receives the target type and its String result is returned
                // unchanged.
                return instrument!!.`surgeon$dispatch`("15", arrayOf(this, targetType)) as String
            }
            return try {
                // An empty index returns "" at once without splitting.
                if (TextUtils.isEmpty(searchTabTypeIndex)) {
                    return ""
                }
                val tabIndexResult = searchTabTypeIndex.split("|")
                for (item in tabIndexResult) {
                    // The match is by substring, not equality. For example, with index
                    // "show_1|movie_12" and targetType "1", the first entry, "show_1", wins, even
                    // if "movie_12" was wanted.
                    if (item.contains(targetType)) {
                        return item
                    }
                }
                // When no entry contains targetType, the caller gets "", the same as for an empty
                // index.
                return ""
            } catch (e: Exception) {
                return ""
            }
        }
    }
}
