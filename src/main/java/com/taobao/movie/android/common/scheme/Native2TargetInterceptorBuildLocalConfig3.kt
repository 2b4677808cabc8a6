/*
 * Sets only inActionDmInner and outActionTpp, pairing image_browse with imageViewer. The V1 and
 * outgoing inner DM fields are left untouched.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig3 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {

             inActionDmInner = "image_browse"

             outActionTpp = "imageViewer"

         }
     }

}
