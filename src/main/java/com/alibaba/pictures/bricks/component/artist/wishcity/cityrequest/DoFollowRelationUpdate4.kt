/*
 * Signals that the follow-state request has finished by calling end on actionRelation, with no
 * result passed. If InstrumentAPI.support reports a patch in surgeonFlag for "1", the patch gets
 * the call and end is not reached.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest

import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class DoFollowRelationUpdate4 internal constructor(
    private val actionRelation: ActionRelation<FollowStateBean>?
) : Function0<Unit> {
    override fun invoke() {
        val surgeon = surgeonFlag
        // Hot-patch hook: hand the call over to an installed patch
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }

        // If actionRelation is null, end is skipped.
        actionRelation?.end()
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
