/*
 * Holds search-suggestion tracking values in companion-object fields, so every caller in the
 * process shares one copy. Each setter overwrites its field, and each getter returns the last
 * value set, or an empty string if none was set. The tab index value is kept as a single string of
 * '|'-separated segments, and findItemByType looks up one segment by substring match.
 */
package com.taobao.movie.android.app.search

import android.text.TextUtils
import java.io.Serializable

open class SuggestionUTConstants: Serializable {
    companion object {
        /**
         * This is a key name returned by getTabTypeIndex, not the stored index value, which lives
         * in searchTabTypeIndex.
         */
        private var TAB_TYPE_INDEX = "tab_type_index"
        private var suggestionCardResCnt = ""
        private var suggestionRequestId = ""
        private var suggestionItemId = ""
        private var suggestionItemType = ""
        private var suggestionTraceId = ""
        private var searchTabTypeIndex = ""

        /*
         *获取页卡位置
         */
        fun getSearchTabTypeIndex(): String {
            return searchTabTypeIndex
        }

        /*
         * 从searchTabTypeIndex中找到对应type的index
         */
        fun findItemByType(targetType: String): String {
            // Splits the stored value on '|' and returns the first segment that contains
            // targetType anywhere. For example, "film_0|show_1" searched with "show" yields
            // "show_1". An empty store, no match or any exception yields an empty string.
            return try {
                if (TextUtils.isEmpty(getSearchTabTypeIndex())) {
                    return ""
                }
                // Because the match is by substring, "film" would also match a later segment such
                // as "filmlist_2" if no earlier segment matched.
                getSearchTabTypeIndex().split("|").forEach {
                    if (it.contains(targetType)) {
                        return it
                    }
                }
                return ""
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * 获取文字联想中卡片id个数
         */
        fun getSuggestionCardResCnt(): String {
            return suggestionCardResCnt
        }

        fun getSuggestionRequestId(): String {
            return suggestionRequestId
        }

        fun getSuggestionItemId(): String {
            return suggestionItemId
        }

        fun getSuggestionTraceId(): String {
            return suggestionTraceId
        }

        fun getSuggestionItemType(): String {
            return suggestionItemType
        }

        /**
         * Whatever string is set here is what findItemByType later splits and searches.
         */
        fun setSearchTabTypeIndex(index: String) {
            searchTabTypeIndex = index
        }

        fun setSuggestionCardResCnt(suggestionCardResCnt: String) {
            this.suggestionCardResCnt = suggestionCardResCnt
        }

        fun setSuggestionRequestId(suggestionRequestId: String) {
            this.suggestionRequestId = suggestionRequestId
        }

        fun setSuggestionItemId(suggestionItemId: String) {
            this.suggestionItemId = suggestionItemId
        }

        fun setSuggestionTraceId(suggestionTraceId: String) {
            this.suggestionTraceId = suggestionTraceId
        }

        fun setSuggestionItemType(suggestionItemType: String) {
            this.suggestionItemType = suggestionItemType
        }

        /**
         * 获取页卡index字段
         */
        fun getTabTypeIndex(): String {
            return TAB_TYPE_INDEX
        }
    }

}
