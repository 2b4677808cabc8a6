/*
 * Invoked on an ItemConfig, this maps the inner videobrowse action to the TPP imageViewer action
 * and leaves the V1 name unset.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object VideoBrowseItemConfig : (ItemConfig) -> Unit by({ config ->
    config.inActionDmInner = "videobrowse"
    config.outActionTpp = "imageViewer"
})
