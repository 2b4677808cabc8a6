/*
 * Keeps one process-wide converter from component type strings to integer codes, which
 * convertComponentTypeToInt consults after register has stored it; both methods first hand the
 * call to the patch dispatcher when it supports their key.
 */
package com.velnotor.onearch.adapter

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object ComponentTypeMapper {

    @JvmStatic @Transient private var surgeonFlag: ISurgeon? = null

    private var transfer: IComponentTypeTransfer? = null

    interface IComponentTypeTransfer {
        fun transfer(componentType: String): Int
    }

    fun register(transfer: IComponentTypeTransfer) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, transfer))
            return
        }
        // Overwrites any earlier transfer, so the last registration wins.
        this.transfer = transfer
    }

    // Returns -1 when no transfer has been registered
    fun convertComponentTypeToInt(componentType: String): Int {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, componentType)) as Int
        }
        return transfer?.transfer(componentType) ?: -1
    }


}
