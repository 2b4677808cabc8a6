/*
 * Links the DmSelectCity V1 in-action to the selectcity Tpp out-action; it sets no inner action,
 * sub-action or params rule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object SelectCityItem : (N2TRuleConfig.ItemConfig) -> Unit{
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.setInActionDmV1("DmSelectCity")
        config.setOutActionTpp("selectcity")
    }
}
