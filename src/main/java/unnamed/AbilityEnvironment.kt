/*
 * Holds the setting an ability call runs in. The business ID and namespace are fixed at
 * construction. Callers set a weakly held Context, an untyped user environment and a hub adapter
 * afterwards. Each with* method changes this same instance and returns it, so calls can be
 * chained.
 */
package unnamed

import android.content.Context
import com.alibaba.ability.env.IAbilityEnv
import com.alibaba.ability.hub.AbilityHubAdapter
import java.lang.ref.WeakReference

open class AbilityEnvironment @JvmOverloads constructor(
    override val businessID: String,
    override val namespace: String
) : IAbilityEnv {
    override var contextRef: WeakReference<Context>? = null

    override var userEnvRef: Any? = null

    override var adapter: AbilityHubAdapter? = null

    override fun <T> getUserEnv(): T? {
        return userEnvRef as? T
    }

    override fun withUserEnv(env: Any?): IAbilityEnv {
        return this.apply {
            userEnvRef = env
        }
    }

    override fun getContext(): Context? {
        return contextRef?.get()
    }

    override fun withContext(context: Context?): IAbilityEnv {
        return this.apply {
            // A null context keeps the earlier reference instead of clearing it.
            if (context == null) {
                return@apply
            }
            // The weak reference lets the Context, such as an Activity, be collected, after which
            // getContext returns null.
            val contextRef = WeakReference(context)
            this.contextRef = contextRef
        }
    }
}
