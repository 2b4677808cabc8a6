package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

object CinemaListItem : (H2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            // Matches either of two page paths on any http or https host, with any suffix.
            inUrl = "http[s]?://.*/(moviemain/pages/show-cinema-list/index.html|movies/movie-cinemas.html).*"
            outActionTpp = "selectcinema"
            paramsRule(CinemaListParam1)
            paramsRule(CinemaListParam2)
            paramsRule(CinemaListParam3)
            paramsRule(CinemaListParam4)
            paramsRule(CinemaListParam5)
            paramsRule(CinemaListParam6)
            // These two presale rules differ only in the letter case of the first key.
            paramsRule(CinemaListPresaleCodeRule)
            paramsRule(CinemaListPresaleCodeCamelRule)
            paramsRule(CinemaListActivityIdRule)
            paramsRule(CinemaListParam10)
            paramsRule(CinemaListParam11)
            paramsRule(CinemaListParam12)
        }
    }
}
