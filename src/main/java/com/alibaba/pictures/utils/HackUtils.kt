/*
 * Wraps Java reflection so private fields and methods can be read or called by name. getField and
 * getMethod build HackedField and HackedMethod, which look up the declared member once at
 * construction, make it accessible and keep it for later get or invoke calls. The two handle a
 * failed lookup differently: a missing field is only logged and the wrapper then returns null,
 * while a missing method is rethrown as a HackHandleException that carries the class and method
 * name.
 */
package com.alibaba.pictures.utils

import android.text.TextUtils
import unnamed.BitmapLogger
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object HackUtils {
    @Throws(HackHandleException::class)
    fun getMethod(clazz: Class<*>?, methodName: String?, vararg argTypes: Class<*>): HackedMethod {
        return HackedMethod(clazz, methodName, argTypes)
    }

    fun <C> getField(clazz: Class<C>?, fieldName: String?): HackedField<C, Any?> {
        return HackedField(clazz, fieldName)
    }

    @Throws(HackHandleException::class)
    private fun handleException(e: HackHandleException) {
        throw e
    }

    class HackedField<C, T>(clazz: Class<C>?, fieldName: String?) {
        private var field: Field? = null

        init {
            try {
                field = if (clazz != null && !TextUtils.isEmpty(fieldName)) {
                    // getDeclaredField finds only fields declared on this exact class, not
                    // inherited ones.
                    val field = clazz.getDeclaredField(fieldName!!)
                    field.isAccessible = true
                    field
                } else {
                    null
                }
            } catch (e: NoSuchFieldException) {
                BitmapLogger.logInfo("Hack", e.message)
            }
        }

        /**
         * Returns null when the field was not resolved or cannot be read. The cast to T is
         * unchecked, so a wrong T only shows up where the result is used.
         */
        operator fun get(instance: C?): T? {
            return try {
                field?.get(instance) as T?
            } catch (e: IllegalAccessException) {
                BitmapLogger.logInfo("Hack", e.message)
                null
            }
        }

        @Throws(HackHandleException::class)
        fun <T2> ofType(type: Class<T2>): HackedField<C, T2> {
            // With no resolved field the type check is skipped and the same wrapper is returned as
            // is.
            if (field != null) {
                if (!type.isAssignableFrom(field!!.type)) {
                    HackUtils.handleException(HackHandleException(ClassCastException("$field is not of type $type")))
                }
            }
            return this as HackedField<C, T2>
        }
    }

    class HackedMethod constructor(clazz: Class<*>?, methodName: String?, argTypes: Array<out Class<*>>) {
        private var method: Method? = null

        init {
            try {
                // A null class or name leaves method null without throwing; getDeclaredMethod
                // looks only at methods declared on this class.
                method = methodName?.let { clazz?.getDeclaredMethod(it, *argTypes) }
                method?.setAccessible(true)
            } catch (e: NoSuchMethodException) {
                val handleException = HackHandleException(e)
                handleException.setHackedClass(clazz)
                handleException.setHackedMethodName(methodName)
                HackUtils.handleException(handleException)
            }
        }

        @Throws(IllegalArgumentException::class, InvocationTargetException::class)
        fun invoke(instance: Any?, vararg args: Any?): Any? {
            return try {
                method!!.invoke(instance, *args)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                null
            }
        }
    }
}
