/*
 * Wraps a reflective lookup of one declared method so callers can later call it with an instance
 * and arguments. findHackedMethod builds a HackedMethod, whose initializer resolves the method and
 * turns off access checks. A missing method becomes a HackHandleThrowable carrying the class and
 * method name.
 */
package com.alibaba.pictures.cornerstone.util.hack

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Hack 工具类，用于处理 Hack 过程中的反射调用
 */
object HackUtils {

    @Throws(HackHandleThrowable::class)
    fun findHackedMethod(clazz: Class<*>?, name: String?, vararg argTypes: Class<*>?): HackedMethod {
        return HackedMethod(clazz, name, *argTypes)
    }

    class HackedMethod @Throws(HackHandleThrowable::class) internal constructor(
        clazz: Class<*>?,
        name: String?,
        vararg argTypes: Class<*>?
    ) {
        private var method: Method? = null

        @Throws(IllegalArgumentException::class, InvocationTargetException::class)
        operator fun invoke(obj: Any?, vararg args: Any?): Any? {
            try {
                // Pass null as obj for a static method. An IllegalAccessException is printed and
                // null is returned.
                return method!!.invoke(obj, *args)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return null
        }

        init {
            try {
                clazz?.let {
                    name?.let {
                        // getDeclaredMethod only matches methods declared on this exact class, not
                        // inherited ones, with parameter types in the given order.
                        method = clazz.getDeclaredMethod(name, *argTypes)
                    }
                    method?.apply {
                        // Lets private or otherwise hidden members be invoked.
                        isAccessible = true
                    }
                }
            } catch (e: NoSuchMethodException) {
                val he = HackHandleThrowable(e)
                he.hackedClass = clazz
                he.hackedMethodName = name
                HackUtils.rethrowHackException(he)
            }
        }
    }

    /**
     * hack抛出异常后，通过此方法间接throw，用于过滤该异常正常流程throw事件
     *
     * @param e 异常信息
     */
    @Throws(HackHandleThrowable::class)
    private fun rethrowHackException(e: HackHandleThrowable) {
        throw e
    }
}
