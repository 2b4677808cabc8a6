/*
 * Fills in one H2TRuleConfig.ItemConfig that pairs a URL pattern for a star home page with the
 * cineastedetail target action and four parameter rules. Because the object implements the
 * function type, it can be passed wherever a configuration lambda is expected.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig14 : (H2TRuleConfig.ItemConfig) -> Unit{
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        with(config){
            // This matches http or https on any of the listed hosts, and the trailing .* lets any
            // query string follow index.html.
            inUrl = "http[s]?://(market.wapa.showhub.example|m.showhub.example|market.wapa.showhub.example|m.filmtickets.example|m.wapa.filmtickets.example)/app/dmfe/star/pages/home/index.html.*"
            outActionTpp = "cineastedetail"
            paramsRule {
				              // The backslash turns off string templating, so the literal text
				              // $this$paramsRule is passed.
				              it.setKeys("\$this\$paramsRule", "artistId", "comboArtisteId")
                          }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "comboArtisteId", "comboArtisteId")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "filmArtisteId", "filmArtisteId")
            }

            paramsRule {
                it.setKeys("\$this\$paramsRule", "cityDialog", "cityDialog")
            }

        }
    }

}
