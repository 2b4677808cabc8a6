/*
 * Configures one N2TRuleConfig item with CouponItemSearchPage as the V1 in action and
 * coupon_project_search as both the inner in and out action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem34 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // A passing check forwards this object and the item to surgeonFlag, and none of the
        // setters run.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("CouponItemSearchPage")
        it.setInActionDmInner("coupon_project_search")
        it.setOutActionDMInner("coupon_project_search")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
