package com.alibaba.pictures.dolores.business

import androidx.lifecycle.ViewModel
import java.lang.reflect.Method
import unnamed.DoloresLogger

object ViewModelTagHelper {
    private var cachedSetTagMethod: ReflectiveMethodCaller? = null

    /**
     * Stores [o] in the view model's tag bag through the hidden setTagIfAbsent method
     * and returns the value that ends up stored under the key.
     */
    fun <T> setCloseableTag(viewModel: ViewModel, o: T): T? {
        var result: Any? = null
        // The lookup runs only once. A caller whose method was not found is still cached, so later
        // calls return null without retrying.
        if (cachedSetTagMethod == null) {
            cachedSetTagMethod = ViewModelTagHelper.ReflectiveMethodCaller(
                ViewModel::class.java,
                "setTagIfAbsent",
                arrayOf(
                    String::class.java,
                    Any::class.java
                )
            )
        }
        if (cachedSetTagMethod != null) {
            // The fixed key allows one stored value per view model. If one already exists, that
            // earlier value is returned instead of o.
            result = cachedSetTagMethod?.invoke(viewModel, "com.alibaba.pictures.dolores_closeable", o)
        }

        return result as T

    }

    /**
     * Use reflected method to invoke a method with one return value and optionally some parameters.
     */
    class ReflectiveMethodCaller(c: Class<*>?, name: String, argTypes: Array<Class<*>>) {
        private var method: Method? = null

        init {
            try {
                // A missing method is only logged, leaving method null so invoke returns null.
                method = c?.getDeclaredMethod(name, *argTypes)
                if (method != null) {
                    method?.isAccessible = true
                }
            } catch (e: NoSuchMethodException) {
                DoloresLogger.debugException("DoloresHack", e)
            }
        }

        operator fun invoke(receiver: Any, vararg args: Any?): Any? {
            var result: Any? = null
            try {
                method?.let {
                    result = it.invoke(receiver, *args)
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return result
        }
    }
}
