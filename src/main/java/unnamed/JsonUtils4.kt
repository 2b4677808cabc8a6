/*
 * Wraps fastjson parsing and serialization so that any exception is printed and returned as null.
 */
package unnamed

import com.alibaba.fastjson.JSON

class JsonUtils4 {
    companion object {
        fun <T> parseObject(json: String?, clazz: Class<T?>?): T? {
            // Null or empty input returns null without calling the parser.
            if (json.isNullOrEmpty()) {
                return null
            }
            return try {
                JSON.parseObject(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun toJsonString(obj: Any?): String? {
            // A null object yields null without serializing.
            return obj?.let {
                try {
                    JSON.toJSONString(obj)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }
}
