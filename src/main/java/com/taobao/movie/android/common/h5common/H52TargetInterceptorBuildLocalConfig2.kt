package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.ParamsRuleKt

object H52TargetInterceptorBuildLocalConfig2 : (H2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            // Matches http or https on any host, for the show-detail page or movies/detail.html;
            // the trailing .* also accepts a query string.
            inUrl = "http[s]?://.*/(moviemain/pages/show-detail/index.html|movies/detail.html).*"
            outActionTpp = "showdetail"
            // Each spelling gets its own rule, so several casings pair with one name.
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "showId", "showid")
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "showid", "showid")
                // This showid rule is the only one marked required.
                isRequired = true
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "showName", "showname")
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "showname", "showname")
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "fCode", "presalecode")
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "presalecode", "presalecode")
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "presaleCode", "presalecode")
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "activityid", "activityId")
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "activityId", "activityId")
            }
            paramsRule {
                // Both film title spellings pair with moviename.
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "filmTitle", "moviename")
            }
            paramsRule {
                ParamsRuleKt.keys(this, "\$this\$paramsRule", "filmtitle", "moviename")
            }
        }
    }
}
