/*
 * Holds the Action4RichText given at construction and returns it from getAlarm, unless a surgeon
 * dispatch for key "1" supplies the value instead.
 */
package com.alibaba.pictures.richtext.sdk.func

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

abstract class AlarmAble(private val alarm: Action4RichText) {

    fun getAlarm(): Action4RichText {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as Action4RichText
        }
        return alarm
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

}
