package unnamed

import com.alibaba.fastjson.JSON

/**
 * JSON text to objects and back, through fastjson. Java callers reach the one instance under the
 * names they use for it.
 */
object JsonUtils3 {

    @JvmField
    val DEFAULT: JsonUtils3 = this

    @JvmField
    val converter: JsonUtils3 = this

    @JvmField
    val json: JsonUtils3 = this

    @JvmField
    val parser: JsonUtils3 = this

    @JvmField
    val d: JsonUtils3 = this

    fun toJsonString(obj: Any?): String? {
        return if (obj == null) null else JSON.toJSONString(obj)
    }

    fun <T> parseJson(text: String?, clazz: Class<T>): T? {
        return if (text.isNullOrEmpty()) null else JSON.parseObject(text, clazz)
    }

    /**
     * Null or empty text gives null; text that is not a JSON array throws.
     */
    fun <T> parseArrayList(text: String?, clazz: Class<T>): ArrayList<T>? {
        if (text.isNullOrEmpty()) {
            return null
        }
        val list = JSON.parseArray(text, clazz) ?: return null
        return ArrayList(list)
    }

    /** The text as a JSON object (a JSONObject); null for null or empty text. */
    fun parseJsonObject(text: String?): Any? {
        return if (text.isNullOrEmpty()) null else JSON.parseObject(text)
    }

    /** The JSON array text as strings; null for null or empty text. */
    fun parseStringArray(text: String?): Array<String>? {
        if (text.isNullOrEmpty()) {
            return null
        }
        val list = JSON.parseArray(text, String::class.java) ?: return null
        return list.toTypedArray()
    }
}
