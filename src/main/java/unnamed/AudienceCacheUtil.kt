/*
 * Reads the audience ids saved for an item from SpCacheUtil, with keys scoped to the user when
 * LoginManagerProxy gives a mix user id. A JSON record holding identityHash values is tried first.
 * When that record is missing, fails to parse or is empty, a comma-separated id string under a
 * second key is split instead. getAudienceCount counts whatever getAudienceIds returns.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.galvemex.android.h5container.utils.SpCacheUtil

open class AudienceCacheUtil {

    companion object {
        /**
         * 获取选中的观众id
         */
        fun getAudienceIds(itemid: String, mContext: Context): Array<String> {
            // Any exception thrown while reading the JSON record falls through to the
            // comma-separated fallback below.
            try {
                val dataStr = getSavedAudienceData(itemid, mContext)
                if (dataStr != null) {
                    val result = parseIdentityHashes(dataStr)
                    // An empty array is also what parseIdentityHashes returns on error, so it is
                    // treated as no usable JSON record.
                    if (result.isNotEmpty()) {
                        return result
                    }
                }
            } catch (e: Exception) {
                // 解析失败时读取逗号分隔的 id 列表
            }

            // The key is the prefix, then an optional user segment, then the item id. For example,
            // user "u1" and item "42" give "saved_audience_u1_42", and with no user id the key is
            // "saved_audience_42".
            var itemKey = "saved_audience_"
            val mixUserId = LoginManagerProxy.getMixUserId()
            if (!TextUtils.isEmpty(mixUserId)) {
                itemKey = "saved_audience_${mixUserId}_"
            }

            val ids = SpCacheUtil.getInstance(mContext).getString(itemKey + itemid)
            // Splitting an empty string yields one empty element, which getAudienceCount counts as
            // zero.
            return ids.split(",").toTypedArray()
        }

        /**
         * Uses the same key scheme as the fallback but with the saved_audience_data_ prefix, so
         * the two stores never share a key.
         */
        fun getSavedAudienceData(itemid: String, mContext: Context): String? {
            var itemKey = "saved_audience_data_"
            val mixUserId = LoginManagerProxy.getMixUserId()
            if (!TextUtils.isEmpty(mixUserId)) {
                itemKey = "saved_audience_data_${mixUserId}_"
            }

            val data = SpCacheUtil.getInstance(mContext).getString(itemKey + itemid)
            return data
        }


        /**
         * 解析 audiences 中每个观众的 identityHash，出错时返回空数组
         */
        fun parseIdentityHashes(jsonString: String?): Array<String> {
            try {
                val jsonObject = JSON.parseObject(jsonString)
                val audiences = jsonObject.getJSONArray("audiences")

                val identityHashes = mutableListOf<String>()

                // A missing audiences array throws on size and lands in the catch, so callers get
                // an empty array rather than a partial list.
                for (i in 0 until audiences.size) {
                    val audience = audiences.getJSONObject(i)
                    val identityHash = audience.getString("identityHash")
                    identityHashes.add(identityHash)
                }

                return identityHashes.toTypedArray()
            } catch (e: Exception) {
                e.printStackTrace()
                return arrayOf()
            }
        }


        /**
         * 获取已选中的观众数量
         */
        fun getAudienceCount(itemid: String, mContext: Context): Int {
            var audienceNumber = 0

            val audienceIds = getAudienceIds(itemid + "", mContext)
            // A lone empty entry, from an empty stored string, counts as zero; for example "a,b"
            // counts 2 and "" counts 0.
            if (audienceIds.isNotEmpty() && !(audienceIds.size == 1 && TextUtils.isEmpty(audienceIds[0]))
            ) {
                audienceNumber = audienceIds.size
            }
            return audienceNumber
        }
    }


}
