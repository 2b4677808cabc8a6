/*
 * Registers navigation rules that each pair a URL regex with a target action. initRules, which
 * overrides H5NavInterceptor, passes every rule to addRule through item, either as an inline
 * receiver lambda or as a prebuilt function held in the private values at the end. Each inline
 * rule sets an inUrl pattern and one outAction field, and some also add fixedParams or paramsRule
 * entries. Rules are added in the order they are written.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.H5NavInterceptor
import unnamed.setKeys

class H52TargetInterceptor : H5NavInterceptor() {

    override fun initRules() {
        item {
            // Only https matches here, and [^/]* lets a query string come before the id, so
            // content.html?a=1&id=2383726 matches while an extra path segment before id does not.
            inUrl =
                "https://m.cinema-app.example/tickets/dianying/pages/alfheim/content.html[^/]*id=2383726.*"
            outActionTpp = "personal_privacy_setting"
        }
        // Each stored config is a plain function of ItemConfig, and Kotlin accepts it where item
        // expects a receiver lambda.
        item(buildLocalConfig2)
        item(buildLocalConfig3)
        item(buildLocalConfig4)
        item(buildLocalConfig5)
        item(buildLocalConfig6)
        item(buildLocalConfig7)
        item(buildLocalConfig8)
        item(buildLocalConfig9)
        item {
            inUrl =
                "http[s]?://(m.show-app.example|market.staging.show-app.example|m.cinema-app.example|m.staging.cinema-app.example)/shows/category.html.*"
            outActionDMInner = "channel"
        }

        //h5jump
        item {
            inUrl = "https://short-link.example/08QalKw.*"
            outActionTpp = "h5jump"
            // This rule sends one constant url parameter, already percent-encoded, and has no
            // paramsRule entries.
            fixedParams = hashMapOf<String, String>().apply {
                put(
                    "url",
                    "https%3A%2F%2Fm.cinema-app.example%2Ftickets%2Fmoviecards%2Fpages%2Fcharge-card%2Fdetail.html"
                )
            }
        }


        //cineastedetail
        item {
            inUrl =
                "http[s]?://(market.staging.show-app.example|m.show-app.example|market.staging.show-app.example|m.cinema-app.example|m.staging.cinema-app.example)/app/dmfe/show/pages/starHome/index.html.*"
            outActionTpp = "cineastedetail"
            // These four paramsRule calls appear word for word in the next item, so the two items
            // differ only in the page path they match; keep both in step when editing.
            paramsRule { it.setKeys("\$this\$paramsRule", "artistId", "comboArtisteId") }
            paramsRule { it.setKeys("\$this\$paramsRule", "comboArtisteId", "comboArtisteId") }
            paramsRule { it.setKeys("\$this\$paramsRule", "filmArtisteId", "filmArtisteId") }
            paramsRule { it.setKeys("\$this\$paramsRule", "cityDialog", "cityDialog") }
        }
        item {
            inUrl =
                "http[s]?://(market.staging.show-app.example|m.show-app.example|market.staging.show-app.example|m.cinema-app.example|m.staging.cinema-app.example)/shows/artist.html.*"
            outActionTpp = "cineastedetail"
            paramsRule { it.setKeys("\$this\$paramsRule", "artistId", "comboArtisteId") }
            paramsRule { it.setKeys("\$this\$paramsRule", "comboArtisteId", "comboArtisteId") }
            paramsRule { it.setKeys("\$this\$paramsRule", "filmArtisteId", "filmArtisteId") }
            paramsRule { it.setKeys("\$this\$paramsRule", "cityDialog", "cityDialog") }
        }

        item(buildLocalConfig14)
        item(buildLocalConfig15)
        item(buildLocalConfig16)
    }

    /**
     * Both the inline lambdas and the stored function values reach addRule through this single
     * call.
     */
    fun item(block: H2TRuleConfig.ItemConfig.() -> Unit) = addRule(block)
}

/*
 * The numbered rules of initRules. 3 is the cinema list (its parameter rules are the files numbered
 * 31-36 and 310-312); 4-6 are the coupon-list pages, the two tab-specific ones before the general one.
 */
private val buildLocalConfig2: (H2TRuleConfig.ItemConfig) -> Unit = H52TargetInterceptorBuildLocalConfig2
/**
 * Each value only names a config defined elsewhere, so changing a rule means editing the value it
 * points to, not this line.
 */
private val buildLocalConfig3: (H2TRuleConfig.ItemConfig) -> Unit = CinemaListItem
private val buildLocalConfig4: (H2TRuleConfig.ItemConfig) -> Unit = DmCouponItem
private val buildLocalConfig5: (H2TRuleConfig.ItemConfig) -> Unit = MyExtCouponItem
private val buildLocalConfig6: (H2TRuleConfig.ItemConfig) -> Unit = MyFCodeItem
private val buildLocalConfig7: (H2TRuleConfig.ItemConfig) -> Unit = ProjectDetailItem
private val buildLocalConfig8: (H2TRuleConfig.ItemConfig) -> Unit = ShowCalendarItem
private val buildLocalConfig9: (H2TRuleConfig.ItemConfig) -> Unit = VenueDetailItem
private val buildLocalConfig14: (H2TRuleConfig.ItemConfig) -> Unit = H52TargetInterceptorBuildLocalConfig14
private val buildLocalConfig15: (H2TRuleConfig.ItemConfig) -> Unit = H52TargetInterceptorBuildLocalConfig15
private val buildLocalConfig16: (H2TRuleConfig.ItemConfig) -> Unit = H52TargetInterceptorBuildLocalConfig16
