/*
 * Supplies one route parameter rule that pairs the key id with mainCommentId. It targets the same
 * name as CommentDetailCommentIdRule but starts from a different source key.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ParamsRuleBinder

object CommentDetailMainCommentIdRule :
    (NativeRouterRuleConfig.ParamsRule) -> Unit {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(rule: NativeRouterRuleConfig.ParamsRule) {
        val surgeon = `$surgeonFlag`
        // A surgeon that InstrumentAPI accepts for id "1" handles the call instead of the default
        // binding.
        if (InstrumentAPI.support(
                surgeon,
                "1"
            )
        ) {
            surgeon?.`surgeon$dispatch`("1", arrayOf(this, rule))
            return
        }
        ParamsRuleBinder.bindTo(rule, "\$this\$paramsRule", "id", "mainCommentId")
    }

}
