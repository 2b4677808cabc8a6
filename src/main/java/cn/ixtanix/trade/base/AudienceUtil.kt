/*
 * Keeps per-item audience state and calendar flags in SpCacheUtil under keys that combine a
 * prefix, the mixed user id when present, and the item id. Writes, removals and the state and
 * calendar checks use these keys directly. Reads of audience ids, data and count are delegated to
 * the imported AudienceCacheUtil. isOverLimit combines getAudienceCount with clearSavedData.
 */
package cn.ixtanix.trade.base

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.bricks.orderresult.ReservationHelper
import unnamed.AudienceCacheUtil as BricksAudienceUtil
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.galvemex.android.h5container.utils.SpCacheUtil

class AudienceUtil {

    companion object {
        /**
         * Example: prefix "saved_state_", user id "u1" and item "9" give "saved_state_u1_9". A
         * null or empty user id gives "saved_state_9", so every logged-out session shares one key
         * per item.
         */
        private fun getKey(
            prefix: String,
            key: String
        ): String {
            val userId = LoginManagerProxy.getMixUserId()

            val sb = StringBuilder()
            sb.append(prefix)
            if (!TextUtils.isEmpty(userId)) {
                sb.append(userId).append('_')
            }
            sb.append(key)
            return sb.toString()
        }

        fun saveAudiences(itemid: String, mContext: Context, audiences: String) {
            SpCacheUtil.getInstance(mContext).putString(getKey("saved_audience_data_", itemid), audiences)
        }

        fun getSavedAudiences(itemid: String, mContext: Context): Array<String> {
            return BricksAudienceUtil.getAudienceIds(itemid, mContext)
        }

        fun clearSavedData(itemid: String, mContext: Context) {
            // Besides removing the three keys below, this resets ReservationHelper's count for the
            // item to "0". Calendar marks are left in place.
            ReservationHelper.updateAudienceCount(itemid, "0")
            SpCacheUtil.getInstance(mContext).remove(getKey("saved_audience_data_", itemid))
            SpCacheUtil.getInstance(mContext).remove(getKey("saved_audience_", itemid))
            SpCacheUtil.getInstance(mContext).remove(getKey("saved_state_", itemid))
        }

        fun getAudienceInfo(itemid: String, mContext: Context): String? {
            return BricksAudienceUtil.getSavedAudienceData(itemid, mContext)
        }

        fun isStateSaved(itemid: String, mContext: Context): Boolean {
            val value = SpCacheUtil.getInstance(mContext).getString(getKey("saved_state_", itemid))
            // Only the exact string "1" counts as saved; a missing value or any other string gives
            // false.
            return "1" == (value)
        }

        fun getAudienceCount(itemid: String, mContext: Context): Int {
            return BricksAudienceUtil.getAudienceCount(itemid, mContext)
        }

        /**
         * 没达到上限返回false，大于上限 clear=clear=true 清空选中的观演人，返回true; clear=false，暂不清空
         */
        fun isOverLimit(limit: Int, clear: Boolean, itemid: String, mContext: Context) : Boolean {
            // A zero limit returns at once, so no count is read and nothing is cleared.
            if (limit == 0) {
                return false
            }

            val count = getAudienceCount(itemid, mContext)
            // The comparison is strict: with a limit of 4, a count of 4 passes and 5 is over.
            if (count > limit) {
                if (clear) {
                    clearSavedData(itemid, mContext)
                }
                return true
            }

            return false
        }

        //处理预约时间
        fun parseReserveTime(reserveTime: String?): String {
            // Null input, text that cannot be parsed, and JSON without a reserveTime string all
            // yield "" instead of throwing.
            if (reserveTime == null) {
                return ""
            }
            return try {
                val jsonObject = JSON.parseObject(reserveTime)
                jsonObject.getString("reserveTime") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 记忆购票 日历
         */
        fun markCalendar(itemid: String, mContext: Context) {
            val cacheUtil = SpCacheUtil.getInstance(mContext)
            // The value is stored as "1" so that isCalendarSet's exact comparison recognises it;
            // clearCalendar removes it.
            cacheUtil.putString(getKey("saved_calendar_", itemid), "1")
        }

        fun isCalendarSet(itemid: String, mContext: Context) : Boolean {
            val cacheUtil = SpCacheUtil.getInstance(mContext)
            val value = cacheUtil.getString(getKey("saved_calendar_", itemid))
            return "1" == (value)
        }

        fun clearCalendar(itemid: String, mContext: Context) {
            val cacheUtil = SpCacheUtil.getInstance(mContext)
            cacheUtil.remove(getKey("saved_calendar_", itemid))
        }
    }
}
