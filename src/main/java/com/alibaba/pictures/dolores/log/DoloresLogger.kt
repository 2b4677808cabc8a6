/*
 * Implements IDoloresLog with bodies that only forward to the surgeonFlag dispatch: each method
 * passes its receiver and arguments under its own key when InstrumentAPI.support accepts that key,
 * and otherwise returns without writing anything. setEnabled follows the same pattern, so no
 * enabled state is kept locally.
 */
package com.alibaba.pictures.dolores.log

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class DoloresLogger : IDoloresLog {

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * With no local field behind it, setEnabled has an effect only when the dispatch takes key
     * "2".
     */
    fun setEnabled(enabled: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, enabled))
        }
    }

    override fun verbose(tag: String?, msg: String?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, tag, msg))
        }
    }

    override fun debug(tag: String?, msg: String?) {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, tag, msg))
        }
    }

    override fun info(tag: String?, msg: String?) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, tag, msg))
        }
    }

    override fun error(tag: String?, msg: String?) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, tag, msg))
        }
    }

    override fun warn(tag: String?, msg: String?) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, tag, msg))
        }
    }

}
