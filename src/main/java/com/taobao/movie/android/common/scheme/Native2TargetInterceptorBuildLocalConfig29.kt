/*
 * Sets three fields of the passed config in place. The same channel string serves as both the
 * inbound and outgoing inner DM value, with SecondLevelHomePage for the V1 field.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig29 : (N2TRuleConfig.ItemConfig) -> Unit {
    
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             // 进入_dm_v1参数值
             inActionDmV1 = "SecondLevelHomePage"

             // 进入dm参数值
             inActionDmInner = "channel"

             // 跳出dm参数值
             outActionDMInner = "channel"
         }
     }

}
