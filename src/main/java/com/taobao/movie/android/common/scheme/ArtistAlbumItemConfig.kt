/*
 * Objects like this one are invoked as a function on an ItemConfig; this one sets both inbound
 * actions and the outbound TPP action to artistalbum.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object ArtistAlbumItemConfig : (ItemConfig) -> Unit by({ config ->
    config.inActionDmV1 = "artistalbum"
    config.inActionDmInner = "artistalbum"
    config.outActionTpp = "artistalbum"
})
