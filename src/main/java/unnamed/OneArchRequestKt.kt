/*
 * Turns a generic request into a CMS request, then derives a week-long cache entry from that CMS
 * request. toCmsRequest copies the id, API, version and security flags, reads the pattern fields
 * from the data params and serialises those params as the JSON body. toCacheRequest keys the cache
 * on the API name and the request's preload key. It also installs a filter over cached JSON text
 * that deletes nested nodes of certain types and prunes banner ad entries that fail a validity
 * check.
 */
package unnamed

import com.alibaba.pictures.dolores.cache.CacheProperty
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.dolores.cache.ICacheDataFilter
import com.taobao.movie.android.onearch.core.OneArchCMSRequest
import com.youku.arch.v3.io.IRequest

fun IRequest.toCmsRequest(): OneArchCMSRequest {
    val request = OneArchCMSRequest()
    request.requestId = this.id.toString()
    // With as?, the field stays null when the key is absent or holds a non-string value.
    request.patternName = this.dataParams?.get("patternName") as? String
    request.patternVersion = this.dataParams?.get("patternVersion") as? String
    request.apiName = this.apiName
    request.version = this.version
    request.needEcode = this.isNeedECode
    request.needSession = this.isNeedSession
    val param = this.dataParams

    // Missing or empty params leave request.data unset.
    if (param != null && !param.isEmpty()) {
        if (param.containsKey("params")) { // json string转义
            // The nested string is parsed and re-serialised as compact JSON; text that is not JSON
            // makes parseObject throw here.
            val data = JSON.parseObject(param["params"].toString()).toJSONString()
            param["params"] = data
        }

        request.data = JSON.toJSONString(param)
    }
    return request
}


fun OneArchCMSRequest.toCacheRequest(): CacheProperty {
    // The key pairs the API name, or empty when it is null, with preLoadCacheKey; the two trailing
    // booleans are passed positionally.
    return CacheProperty.create(
        this.apiName ?: "", this.preLoadCacheKey(),
        604800000L, false, true // one week in milliseconds
    ).apply {
        dataFilter = object : ICacheDataFilter {
            override fun doFilter(key: String?, data: String?): String? {
                // Null input gives null; otherwise the text is parsed, pruned in place and
                // re-serialised, even when nothing was removed.
                if (data != null) {
                    val jsonObject = JSON.parseObject(data)
                    if (jsonObject.getJSONObject("data") != null
                        && jsonObject.getJSONObject("data")
                            .getJSONArray("nodes") != null
                    ) {
                        val array = jsonObject.getJSONObject("data")
                            .getJSONArray("nodes")
                        if (array != null) {
                            // A copy of the top-level list is walked, because only arrays nested
                            // inside its elements are modified.
                            val iterator: Iterator<Any?> =
                                ArrayList<Any?>(array).iterator()
                            while (iterator.hasNext()) {
                                val obj = iterator.next()
                                // A failure inside one section, such as a non-object child or a
                                // non-numeric type, is rethrown in debug builds; otherwise it
                                // skips the rest of that section and keeps earlier removals.
                                try {
                                    val jsonArray: JSONArray? =
                                        if (obj is JSONObject) obj.getJSONArray("nodes") else null
                                    if (jsonArray != null) {
                                        val iterator2: MutableIterator<Any?> = jsonArray.iterator()
                                        while (iterator2.hasNext()) {
                                            val n = iterator2.next() as JSONObject
                                            val type: Int? = n.getString("type")?.toInt()
                                            // Types 5001, 5003, 5018 and 5005 are deleted
                                            // outright; continue is needed because the current
                                            // element is gone.
                                            if ((type != null && type == 5001)
                                                || (type != null && type == 5003)
                                                || (type != null && type == 5018)
                                                || (type != null && type == 5005)
                                            ) {
                                                iterator2.remove()
                                                continue
                                            }
                                            // Only type 5002 children get their ad entries pruned;
                                            // others, including untyped ones, stay untouched.
                                            if (type == null || type != 5002) {
                                                continue
                                            }
                                            // A 5002 child without a nodes array stops the scan of
                                            // all its remaining siblings, not just this child.
                                            val array1 = n.getJSONArray("nodes")
                                                ?: break
                                            val iterator3: MutableIterator<Any?> = array1.iterator()
                                            var data1: JSONObject? = null
                                            while (iterator3.hasNext()) {
                                                val node = iterator3.next() as JSONObject
                                                data1 = node.getJSONObject("data")
                                                if (data1 != null) {
                                                    val advertiseContainer =
                                                        data1.getString("advertiseContainer")
                                                    val advertiseType =
                                                        data1.getIntValue("advertiseType")

                                                    val isSrcEmpty =
                                                        data1.getString("bigPicUrl").isNullOrEmpty()
                                                                && data1.getString("smallPicUrl").isNullOrEmpty()
                                                                && data1.getString("smallPicUrl2").isNullOrEmpty()
                                                    // Example: advertiseType 4 passes (4 and 5 is 4),
                                                    // while 2 fails (2 and 5 is 0). Type 3 clears the
                                                    // bit test but is excluded explicitly. A passing
                                                    // type also needs the banner container and at least
                                                    // one picture URL.
                                                    if (advertiseContainer == "INDEX_BANNER"
                                                        && advertiseType and 5 != 0
                                                        && advertiseType.toLong() != 3L
                                                        && !isSrcEmpty
                                                    ) {
                                                        // 满足上述条件，是有效元素，按正常逻辑走
                                                        data1 = null
                                                    }
                                                    // Valid entries have data1 cleared and survive;
                                                    // every other entry with data is removed, while
                                                    // entries without data are kept.
                                                    if (data1 == null) continue
                                                    iterator3.remove()
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    if (AppContextHolder2.isDebug()) {
                                        throw java.lang.RuntimeException(e)
                                    }
                                }
                            }
                        }
                    }
                    return jsonObject.toJSONString()
                }
                return null
            }
        }
    }
}
