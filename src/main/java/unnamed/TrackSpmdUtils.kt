/*
 * Provides a TrackInfo extension that appends a numeric index to spmd, but only when spmd ends in
 * an underscore.
 */
@file:JvmName("TrackSpmdUtils")

package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.ut.TrackInfo

private var surgeonFlag: ISurgeon? = null

/**
 * spmd 末尾拼接 index
 */
fun TrackInfo.appendSpmdIndex(index: Int) {
	if(InstrumentAPI.support(surgeonFlag, "1")) {
		surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, index) )
		return
	}
    //如果SPMD结尾是_，则在结尾后拼接Index，相当于 A.B.C_ 会拼接成为 A.B.C_1
    if (spmd.endsWith("_")) {
        spmd = spmd + index
    }
}
