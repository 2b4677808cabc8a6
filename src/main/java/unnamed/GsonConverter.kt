/*
 * Adapts one shared Gson, which formats dates as yyyy-MM-dd HH:mm:ss, to IJSONConverter. Each
 * parse method returns null instead of throwing: null input skips parsing, and any Throwable from
 * Gson is logged under the GsonConverter tag. Serialization goes straight to Gson and is not
 * caught.
 */
package unnamed

import com.alibaba.pictures.dolores.convert.IJSONConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GsonConverter : IJSONConverter {
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    override fun <T : Any?> parseJson(jsonStr: String?, type: Type?): T? {
        var result: T? = null
        if (!(jsonStr == null || type == null)) {
            try {
                result = gson.fromJson(jsonStr, type)
            } catch (exception: Throwable) {
                DoloresLogger.error("GsonConverter", "$exception")
            }
        }
        return result
    }

    override fun <T : Any?> parseJson(jsonData: ByteArray?, type: Type?): T? {
        var result: T? = null
        if (!(jsonData == null || type == null)) {
            try {
                // The payload is decoded as UTF-8 before parsing.
                result = gson.fromJson(String(jsonData, Charsets.UTF_8), type)
            } catch (exception: Throwable) {
                DoloresLogger.error("GsonConverter", "$exception")
            }
        }
        return result
    }

    override fun <T : Any?> parseJsonArray(jsonStr: String?, clz: Class<T>): ArrayList<T>? {
        // Unlike the other parse methods, an empty string also returns null here without reaching
        // Gson.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return null
        }
        var arrayList: ArrayList<T>? = null
        try {
            // Building ArrayList<clz> at runtime tells Gson the element type, which a plain
            // ArrayList class would lose to erasure.
            arrayList = gson.fromJson<ArrayList<T>>(jsonStr, ParameterizedTypeImpl(ArrayList::class.java, arrayOf<Type>(clz)))
        } catch (exception: Throwable) {
            DoloresLogger.error("GsonConverter", "$exception")
        }
        return arrayList
    }

    override fun toJsonString(`object`: Any?): String {
        return gson.toJson(`object`)
    }

    /**
     * Describes a top-level generic type with no owner type; the argument array is returned as
     * held, not copied.
     */
    class ParameterizedTypeImpl
    /**
     * 构造 Type 对象
     */
    constructor(
            /**
             * The *raw* type
             */
            private val rawType: Class<*>,
            /**
             * The type arguments applied to the raw type
             */
            private val typeArguments: Array<Type>) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            return typeArguments
        }

        override fun getRawType(): Type {
            return rawType
        }

        override fun getOwnerType(): Type? {
            return null
        }

    }
}
