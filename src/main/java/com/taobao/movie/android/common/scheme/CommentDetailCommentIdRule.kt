/*
 * Supplies one route parameter rule. Unless the surgeon hook takes the call, it pairs the key
 * commentId with mainCommentId through ParamsRuleBinder.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ParamsRuleBinder

object CommentDetailCommentIdRule :
    (NativeRouterRuleConfig.ParamsRule) -> Unit {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(rule: NativeRouterRuleConfig.ParamsRule) {
        val surgeon = `$surgeonFlag`
        // When InstrumentAPI accepts the surgeon for id "1", the object and rule go to its
        // dispatch, and the binding below is skipped.
        if (InstrumentAPI.support(
                surgeon,
                "1"
            )
        ) {
            surgeon?.`surgeon$dispatch`("1", arrayOf(this, rule))
            return
        }
        ParamsRuleBinder.bindTo(rule, "\$this\$paramsRule", "commentId", "mainCommentId")
    }

}
