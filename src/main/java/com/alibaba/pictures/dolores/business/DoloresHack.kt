/*
 * Stores a value on an AndroidX ViewModel under one fixed key by reflectively calling its
 * non-public setTagIfAbsent(String, Object). It casts whatever that call returns to the caller's
 * type. HackedMethod looks the method up and opens it once, and setCloseableTag creates that
 * wrapper lazily and sends every call through it.
 */
package com.alibaba.pictures.dolores.business

import androidx.lifecycle.ViewModel
import com.alibaba.pictures.dolores.log.debugException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object DoloresHack {


    /**
     * Built on the first call and then reused. If the lookup failed, it holds a null Method and is
     * never retried, so every later call returns null.
     */
    private var tagMethod: HackedMethod? = null
    fun <T> setCloseableTag(viewModel: ViewModel, closeable: T): T? {
        if (tagMethod == null) {
            val cs: Array<Class<*>> = arrayOf(String::class.java, Any::class.java)
            tagMethod = HackedMethod(ViewModel::class.java, "setTagIfAbsent", cs)
        }
        var result: T? = null


        val hackedMethod = tagMethod
        // Every call uses the same key, so the result is what setTagIfAbsent returns for that key
        // on this ViewModel.
        val preResult = hackedMethod?.invoke(viewModel, "com.alibaba.pictures.dolores_closeable", closeable)
        if (preResult != null) {
            result = preResult as? T
        } else {
            result = null
        }

        return result
    }

    class HackedMethod(clazz: Class<*>?, name: String, argTypes: Array<Class<*>>) {
        private var method: Method?

        @Throws(IllegalArgumentException::class, InvocationTargetException::class)
        operator fun invoke(receiver: Any, vararg args: Any?): Any? {
            // Only IllegalAccessException is caught and turned into null. Exceptions thrown by
            // Method.invoke itself reach the caller.
            try {
                method?.let {
                    return it.invoke(receiver, *args)
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return null
        }

        init {
            var m: Method? = null
            m = try {
                // getDeclaredMethod searches only clazz's own methods with exactly these parameter
                // types. A missing method is logged and leaves method null.
                clazz?.getDeclaredMethod(name, *argTypes)?.also {
                    it.isAccessible = true
                }
            } catch (e: NoSuchMethodException) {
                debugException("DoloresHack", e)
                null
            }
            method = m
        }
    }
}
