/*
 * Invoked on an ItemConfig, this maps the V1 and inner wish-list action names to the TPP wishlist
 * action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object MyWantSeeItemConfig : (ItemConfig) -> Unit by ({ config ->
    config.inActionDmV1 = "MyWantSee"
    config.inActionDmInner = "my_want_see"
    config.outActionTpp = "wishlist"
    /**
     * Assigning a new map replaces any earlier fixedParams with one holding only index=1.
     */
    config.fixedParams = hashMapOf("index" to "1")
})
