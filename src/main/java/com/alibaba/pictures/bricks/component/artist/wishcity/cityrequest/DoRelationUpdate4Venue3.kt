/*
 * Forwards a failed venue follow-state request. invoke takes the error code and message from the
 * ApiResult2 and hands actionRelation.action an ApiResult flagged false with null data. If
 * InstrumentAPI.support reports a patch in surgeonFlag for "1", the patch gets the call instead.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest

import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ApiResult
import unnamed.ApiResult2

class DoRelationUpdate4Venue3 internal constructor(
    private val actionRelation: ActionRelation<FollowStateBean>
) : Function1<ApiResult2<FollowStateBean>, Unit> {
    override fun invoke(error: ApiResult2<FollowStateBean>) {
        val surgeon = surgeonFlag
        // Hot-patch hook: hand the call over to an installed patch
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, error))
            return
        }

        // The forwarded result carries null data, so only the code and message describe the
        // failure.
        val tag = error.errorCode()
        val msg = error.errorMsg()
        actionRelation.action(ApiResult(false, null, tag, msg))
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
