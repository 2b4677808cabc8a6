/*
 * Turns a successful follow-state result into a call on actionRelation. invoke wraps the
 * FollowStateBean in ApiResult(true, bean) and passes it to action. If InstrumentAPI.support
 * reports a patch in surgeonFlag for "1", the patch gets the call instead and action is skipped.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest

import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ApiResult

class DoFollowRelationUpdate2 internal constructor(
    private val actionRelation: ActionRelation<FollowStateBean>?
) : Function1<FollowStateBean, Unit> {
    override fun invoke(bean: FollowStateBean) {
        val surgeon = surgeonFlag
        // Hot-patch hook: hand the call over to an installed patch
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, bean))
            return
        }

        // Because of the ?. call, a null actionRelation drops the bean without any error.
        actionRelation?.action(
            ApiResult(
                true,
                bean
            )
        )
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
