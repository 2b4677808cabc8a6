/*
 * Wraps a type, params and thread flag into one config object and passes it, with the context and
 * callback, to an a_2 instance that comes from the context or from a shared cached one.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.taobao.android.abilitykit.AKIAbilityCallback
import com.taobao.android.abilitykit.a_2
import java.lang.ref.SoftReference

object AbilityHelper {
    // Shared fallback instance, used when the context doesn't provide one
    private var abilityRef: SoftReference<a_2>? = null

    @JvmStatic
    fun execute(type: String, params: JSONObject, context: AbilityContext? = null, callback: AKIAbilityCallback, isMainThread: Boolean = true): ValueHolder4? {
        // The context's kit wins; otherwise the cached instance is used, and a fresh one is built
        // and cached when none exists or it was cleared.
        val akAbilityKit =
                context?.getAbilityKit() ?: abilityRef?.get() ?: run {
                    val abilityEnvironment = AbilityEnvironment("AbilityKit", "AbilityKit")
                    val instance = a_2(abilityEnvironment)
                    abilityRef = SoftReference<a_2>(instance)
                    instance
                }
        val abilityConfig = JSONObject(mutableMapOf(
                "type" to type,
                "params" to params,
                "isMainThread" to isMainThread
        ))
        // Returns b's result as is, which may be null.
        return akAbilityKit.b(abilityConfig, context, callback)
    }
}
