/*
 * Holds five timestamps for one network request (start, connect, send, receive and end), which
 * DoloresMonitor.reportRequestTime hands to the monitor delegate. Each property defaults to 0L,
 * and its getter and setter each first check their own dispatch key, returning the dispatched
 * value or skipping the store when the dispatch takes the call.
 */
package com.alibaba.pictures.dolores.monitor

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class TimeMonitor {

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * 请求发起时间
     */
    var startTime: Long = 0L
        get() {
            // When key "1" is taken, the dispatched result is cast to Long and returned in place
            // of the stored field.
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Long
            }
            return field
        }
        set(value) {
            // A dispatched setter returns before the assignment, so the backing field keeps its
            // previous value; the later properties pair each odd getter key with the next even
            // setter key, for example 3 and 4 for connectTime.
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * 连接开始时间
     */
    var connectTime: Long = 0L
        get() {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Long
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * 发送时间
     */
    var sendTime: Long = 0L
        get() {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as Long
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "6")) {
                surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * 接收时间
     */
    var receiveTime: Long = 0L
        get() {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                return surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as Long
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * 请求结束时间
     */
    var endTime: Long = 0L
        get() {
            // A value of 0L here means no caller has set endTime yet, or one set it to zero.
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                return surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as Long
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "10")) {
                surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
}
