/*
 * Fills an H2TRuleConfig.ItemConfig in place with a URL pattern, the outActionTpp value
 * "showdetail", and eleven paramsRule entries. Each entry passes setKeys a fixed first string and
 * two keys. Several entries share a second key, such as "showId" and "showid" both paired with
 * "showid".
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig2 : (H2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            inUrl = "http[s]?://.*/(moviemain/pages/show-detail/index.html|movies/detail.html).*"
            outActionTpp = "showdetail"
            paramsRule {
                it.setKeys("\$this\$paramsRule", "showId", "showid")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "showid", "showid")
                // Only this entry, the one whose two keys are both "showid", sets isRequired.
                it.isRequired = true
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "showName", "showname")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "showname", "showname")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "fCode", "presalecode")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "presalecode", "presalecode")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "presaleCode", "presalecode")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "activityid", "activityId")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "activityId", "activityId")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "filmTitle", "moviename")
            }
            paramsRule {
                it.setKeys("\$this\$paramsRule", "filmtitle", "moviename")
            }
        }
    }
}
