/*
 * Invoked on an ItemConfig, this maps the inner webview action to the TPP h5jump action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object WebviewItemConfig : (ItemConfig) -> Unit by ({ config ->
    config.inActionDmInner = "webview"
    config.outActionTpp = "h5jump"
})
