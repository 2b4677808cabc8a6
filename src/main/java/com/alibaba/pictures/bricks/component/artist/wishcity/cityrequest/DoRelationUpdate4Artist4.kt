/*
 * Marks the end of the artist follow-state request by calling actionRelation.end, which takes no
 * result. If InstrumentAPI.support reports a patch in surgeonFlag for "1", the patch gets the call
 * and end is skipped.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest

import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class DoRelationUpdate4Artist4 internal constructor(
    private val actionRelation: ActionRelation<FollowStateBean>
) : Function0<Unit> {
    override fun invoke() {
        val surgeon = surgeonFlag
        // Hot-patch hook: hand the call over to an installed patch
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }

        // actionRelation cannot be null, so end runs on every unpatched call.
        actionRelation.end()
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
