/*
 * Defines member levels as integer codes with display descriptions. Every helper resolves a code
 * through fromValue, which searches the entries in order and returns null for a null or unlisted
 * code.
 */
package cn.ixtanix.common.member

import kotlin.jvm.JvmStatic

enum class MemberFlag(val value: Int, val desc: String) {
    NOT_MEMBER(0, "非会员"),
    BLACK_DIAMOND(10, "黑钻会员"),
    NORMAL(1, "普通会员"),
    SILVER(20, "白银会员"),
    GOLD(30, "黄金会员"),
    PLATINUM(40, "铂金会员"),
    BLACK(50, "黑钻会员"),
    STAR(60, "星钻会员");
    
    companion object {
        
        @JvmStatic
        fun fromValue(value: Int?): MemberFlag? {
            return MemberFlag.values().firstOrNull { it.value == value }
        }
        
        @JvmStatic
        fun isNewVip(value: Int?): Boolean {
            val flag = fromValue(value)
            // Only codes of 20 and up pass, so SILVER through STAR give true, while NORMAL (1),
            // BLACK_DIAMOND (10), null and unknown codes give false.
            return flag != null && flag.value >= SILVER.value
        }
        
        @JvmStatic
        fun shortTag(value: Int?): String {
            return when (fromValue(value)) {
                SILVER -> "白银"
                GOLD -> "黄金"
                PLATINUM -> "铂金"
                // Both 10 and 50 yield the same tag. NORMAL, NOT_MEMBER and unmatched codes fall
                // through to the empty string.
                BLACK_DIAMOND, BLACK -> "黑钻"
                STAR -> "星钻"
                else -> ""
            }
        }
        
        @JvmStatic
        fun shortTag(value: String?): String {
            // A text that is not a valid integer becomes null, so it also gives the empty string.
            return shortTag(value?.toIntOrNull())
        }
    
    }
}
