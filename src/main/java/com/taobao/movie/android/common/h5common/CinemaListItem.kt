/*
 * Describes the cinema list entry: URLs matching inUrl are paired with the selectcinema action,
 * and twelve params rules are attached in the order written.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

object CinemaListItem : (H2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            inUrl = "http[s]?://.*/(moviemain/pages/show-cinema-list/index.html|movies/movie-cinemas.html).*"
            outActionTpp = "selectcinema"
            paramsRule(H52TargetInterceptorBuildLocalConfig31)
            paramsRule(H52TargetInterceptorBuildLocalConfig32)
            paramsRule(H52TargetInterceptorBuildLocalConfig33)
            paramsRule(H52TargetInterceptorBuildLocalConfig34)
            paramsRule(H52TargetInterceptorBuildLocalConfig35)
            paramsRule(H52TargetInterceptorBuildLocalConfig36)
            // The three rules defined alongside this file are attached after the sixth numbered
            // rule and before the last three.
            paramsRule(CinemaListPresaleCodeRule)
            paramsRule(CinemaListPresaleCodeCamelRule)
            paramsRule(CinemaListActivityIdRule)
            paramsRule(H52TargetInterceptorBuildLocalConfig310)
            paramsRule(H52TargetInterceptorBuildLocalConfig311)
            paramsRule(H52TargetInterceptorBuildLocalConfig312)
        }
    }
}
