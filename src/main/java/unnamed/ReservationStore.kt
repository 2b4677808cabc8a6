/*
 * Stores per-item reservation flags in SpCacheUtil under keys made of a prefix, the current mixed
 * user id and the item id. Example: user "u1" and item "9" give "saved_calendar_u1_9", and with no
 * user id the key is "saved_calendar_9". Boolean flags are written as "1", and a read counts as
 * true only for that exact string. Audience reads are delegated to AudienceCacheUtil, and
 * checkLimit combines the audience count with clearReservation.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.galvemex.android.h5container.utils.SpCacheUtil

class ReservationStore {

    companion object {
        fun saveCalendar(itemid: String, context: Context) {
            val userid = LoginManagerProxy.instance.getMixUserId()
            val userKey = if (!TextUtils.isEmpty(userid)) "saved_calendar_" + userid + '_' else "saved_calendar_"

            SpCacheUtil.getInstance(context).putString(userKey + itemid, "1")
        }

        fun removeCalendar(itemid: String, context: Context) {
            val userid = LoginManagerProxy.instance.getMixUserId()
            val userKey = if (!TextUtils.isEmpty(userid)) "saved_calendar_" + userid + '_' else "saved_calendar_"

            SpCacheUtil.getInstance(context).remove(userKey + itemid)
        }

        /**
         * A missing key or any stored value other than "1" returns false.
         */
        fun isCalendarReserved(itemid: String, context: Context): Boolean {
            val userid = LoginManagerProxy.instance.getMixUserId()
            val userKey = if (!TextUtils.isEmpty(userid)) "saved_calendar_" + userid + '_' else "saved_calendar_"
            val calendar = SpCacheUtil.getInstance(context).getString(userKey + itemid)
            return calendar == "1"
        }

        /**
         * Stored verbatim under the saved_audience_data_ prefix, which is one of the keys that
         * clearReservation removes.
         */
        fun saveAudiences(itemid: String, context: Context, audiences: String) {
            val userid = LoginManagerProxy.instance.getMixUserId()
            val userKey = if (!TextUtils.isEmpty(userid)) "saved_audience_data_" + userid + '_' else "saved_audience_data_"

            SpCacheUtil.getInstance(context).putString(userKey + itemid, audiences)
        }

        /**
         * The count kept by ReservationManager is reset to "0" first. Then three keys for the item
         * are removed, under the saved_audience_data_, saved_audience_ and saved_state_ prefixes;
         * the calendar flag is left in place.
         */
        fun clearReservation(itemid: String, context: Context) {
            ReservationManager.instance.updateAudienceCount(itemid, "0")

            val userid = LoginManagerProxy.instance.getMixUserId()
            var userKey: String

            userKey = if (!TextUtils.isEmpty(userid)) "saved_audience_data_" + userid + '_' else "saved_audience_data_"
            SpCacheUtil.getInstance(context).remove(userKey + itemid)

            userKey = if (!TextUtils.isEmpty(userid)) "saved_audience_" + userid + '_' else "saved_audience_"
            SpCacheUtil.getInstance(context).remove(userKey + itemid)

            val stateUserid = LoginManagerProxy.instance.getMixUserId()
            userKey = if (!TextUtils.isEmpty(stateUserid)) "saved_state_" + stateUserid + '_' else "saved_state_"
            SpCacheUtil.getInstance(context).remove(userKey + itemid)
        }

        fun getSavedValue(itemid: String, context: Context): String? {
            return AudienceCacheUtil.getSavedAudienceData(itemid, context)
        }

        fun getAudienceIds(itemid: String, context: Context): Array<String> {
            return AudienceCacheUtil.getAudienceIds(itemid, context)
        }

        fun getSavedCount(itemid: String, context: Context): Int {
            return AudienceCacheUtil.getAudienceCount(itemid, context)
        }

        /**
         * Returns an empty string for null input, a missing or null reserveTime, or a parse
         * failure. Example: {"reserveTime":"10:00"} gives "10:00".
         */
        fun parseReserveTime(responseJson: String?): String {
            var reserveTime = ""
            try {
                if (responseJson != null) {
                    val jsonObject = JSON.parseObject(responseJson)
                    val jsonReserveTime = jsonObject.getString("reserveTime")
                    if (jsonReserveTime != null) {
                        reserveTime = jsonReserveTime
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return reserveTime
        }


        /**
         * Reads the same saved_state_ key that clearReservation removes, so this returns false
         * after a clear.
         */
        fun isStateSaved(itemid: String, context: Context): Boolean {
            val userid = LoginManagerProxy.instance.getMixUserId()
            val userKey = if (!TextUtils.isEmpty(userid)) "saved_state_" + userid + '_' else "saved_state_"

            val saved = SpCacheUtil.getInstance(context).getString(userKey + itemid)
            return saved == "1"
        }

        /**
         * A limit of 0 disables the check. Otherwise the limit is exceeded only by a strictly
         * greater count: with limit 3, a count of 3 gives false and a count of 4 gives true. When
         * clear is set, the reservation is cleared before returning true.
         */
        fun checkLimit(limit: Int, clear: Boolean, itemid: String, context: Context): Boolean {
            if (limit == 0) return false

            val times = getSavedCount(itemid, context)
            val outlimit = times > limit

            if (outlimit) {
                if (clear) {
                    clearReservation(itemid, context)
                }
                return true
            }
            return false
        }
    }
}
