/*
 * A params rule object: invoking it on an N2TRuleConfig.ParamsRule passes the key names userId and
 * artistId to setRuleKeys.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object CineastDetailArtistIdRule : (N2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: N2TRuleConfig.ParamsRule) {
        rule.setRuleKeys("\$this\$paramsRule", "userId", "artistId")
    }
}
