/*
 * Wraps Java reflection so that declared, possibly private, methods and fields are looked up once,
 * made accessible and then reused. The lookup happens in the HackedMethod and HackedField
 * constructors. A missing method raises HackHandleThrowable at construction, while a missing field
 * is only logged and leaves the field null, so get then returns null.
 */
package com.alibaba.pictures.cornerstone.util.hack

import android.text.TextUtils
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import unnamed.AppEntry

object HackReflector {

    @Throws(HackHandleThrowable::class)
    private fun rethrowHackError(throwable: HackHandleThrowable) {
        throw throwable
    }

    @Throws(HackHandleThrowable::class)
    fun findMethod(clazz: Class<*>?, methodName: String?, vararg argTypes: Class<*>): HackedMethod {
        return HackedMethod(clazz, methodName, *argTypes)
    }

    fun <C> findField(clazz: Class<C>?, fieldName: String?): HackedField<C, Any?> {
        return HackedField(clazz, fieldName)
    }

    class HackedMethod(clazz: Class<*>?, methodName: String?, vararg argTypes: Class<*>) {

        private var method: Method? = null

        init {
            try {
                if (clazz != null) {
                    // If clazz or methodName is null, method stays null and a later invoke throws
                    // NullPointerException.
                    method = methodName?.run { clazz.getDeclaredMethod(this, *argTypes) }
                    method?.isAccessible = true
                }
            } catch (e: NoSuchMethodException) {
                rethrowHackError(
                    HackHandleThrowable(e).apply {
                        hackedClass = clazz
                        hackedMethodName = methodName
                    })
            }
        }

        @Throws(IllegalArgumentException::class, InvocationTargetException::class)
        fun invoke(receiver: Any?, vararg args: Any?): Any? {
            return try {
                // The receiver is ignored for static methods, and exceptions thrown by the target
                // arrive wrapped in InvocationTargetException.
                method!!.invoke(receiver, *args)
            } catch (e: IllegalAccessException) {
                // An access failure becomes a null result, which looks the same as a method that
                // returned null.
                e.printStackTrace()
                null
            }
        }

    }

    class HackedField<C, T> {

        private var field: Field? = null

        constructor(clazz: Class<C>?, fieldName: String?) {
            try {
                if (clazz != null && !TextUtils.isEmpty(fieldName)) {
                    field = clazz.getDeclaredField(fieldName)
                    field?.isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                AppEntry.deviceInfo.e("Hack", e.message)
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun get(receiver: C?): T? {
            var value: Any? = null
            try {
                value = field?.get(receiver)
            } catch (e: IllegalAccessException) {
                AppEntry.deviceInfo.e("Hack", e.message)
            }

            return value as T?
        }

        @Suppress("UNCHECKED_CAST")
        @Throws(HackHandleThrowable::class)
        fun <T2> ofType(type: Class<T2>): HackedField<C, T2> {
            if (field != null) {
                // Requires that a T2 reference can hold the field's declared type:
                // ofType(CharSequence::class.java) passes for a String field, while
                // ofType(String::class.java) fails for an Object field.
                if (!type.isAssignableFrom(field!!.type)) {
                    rethrowHackError(
                        HackHandleThrowable(ClassCastException(field.toString() + " is not of type " + type)))
                }
            }
            // The same object is returned with only its type changed, and no check is made when
            // field is null.
            return this as HackedField<C, T2>
        }
    }

}
