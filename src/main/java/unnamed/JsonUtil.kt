package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference

/**
 * JSON 序列化和反序列化工具类
 * 
 * 提供统一的 JSON 解析和序列化接口
 * 
 * @see JSON
 * @see JSONObject
 * @see TypeReference
 */
object JsonUtil {
    
    /**
     * 解析 JSON 字符串为 JSONObject
     * 
     * @param jsonString JSON 字符串，可为 null
     * @return JSONObject 实例，解析失败时返回空对象
     */
    fun parseJsonObject(jsonString: String?): JSONObject {
        // Any parse exception yields an empty object instead of propagating.
        return try {
            JSON.parseObject(jsonString)
        } catch (e: Exception) {
            JSONObject()
        }
    }
    
    /**
     * 使用 TypeReference 解析 JSON 字符串
     * 
     * @param jsonString JSON 字符串，可为 null
     * @param typeReference 类型引用
     * @return 解析后的对象
     */
    fun <T> parseWithTypeReference(jsonString: String?, typeReference: TypeReference<T>?): T {
        // Unlike parseJsonObject, parse failures propagate to the caller.
        return JSON.parseObject(jsonString, typeReference)
    }
    
    /**
     * 使用 Class 解析 JSON 字符串
     * 
     * @param jsonString JSON 字符串，可为 null
     * @param clazz 目标类
     * @return 解析后的对象
     */
    fun <T> parseWithClass(jsonString: String?, clazz: Class<T>?): T {
        return JSON.parseObject(jsonString, clazz)
    }

    /** The same as [parseWithClass]. */
    @JvmStatic
    fun <T> parseObject(jsonString: String?, clazz: Class<T>?): T {
        return parseWithClass(jsonString, clazz)
    }
    
    /**
     * 将对象序列化为 JSON 字符串
     * 
     * 该方法不会捕获异常，如果序列化失败，异常会向上抛出。
     * 如果期望失败时返回空字符串，请使用 [toSafeJsonString]
     * 
     * @param obj 要序列化的对象
     * @return JSON 字符串
     * @see toSafeJsonString
     */
    fun <T> toJsonString(obj: T): String {
        return JSON.toJSONString(obj)
    }
    
    /**
     * 安全地将对象序列化为 JSON 字符串
     * 
     * 如果序列化失败，返回空字符串而不是抛出异常。
     * 如果期望序列化失败时抛出异常，请使用 [toJsonString]
     * 
     * @param obj 要序列化的对象
     * @return JSON 字符串，对象为 null 或序列化失败时返回空字符串
     * @see toJsonString
     */
    fun toSafeJsonString(obj: Any?): String {
        return try {
            // Null input returns "" without calling the serializer, so callers cannot tell null
            // from a failure.
            obj?.let { JSON.toJSONString(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 将 JSON 对象转换为指定类型的对象
     *
     * @param json JSON 对象，可为 null
     * @param clazz 目标类
     * @return 转换后的对象，转换失败时返回 null
     */
    fun <T> fromJson(json: JSON?, clazz: Class<T>?): T? {
        return try {
            // Round-trips through a string, so the result is rebuilt from the serialized form. A
            // null json returns null without parsing.
            json?.toJSONString()?.let {
                parseWithClass(
                    it,
                    clazz
                )
            }
        } catch (e: Exception) {
            // The error is printed and swallowed, so null means either null input or a failed
            // conversion.
            e.printStackTrace()
            null
        }
    }
}
