/*
 * Reads three remote switches and, for each one that is on, registers a rule on the given
 * interceptor that sends a native page action to an H5 URL. Each rule is built in an item block:
 * the v1 and inner action names identify the native page, setOutUrl gives the H5 target, and each
 * paramsRule block names one parameter key pair. The venue switch also appends an entry to the
 * list from NavRuleInterceptor.getValidRules(). Nothing is cleared first.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ConfigCenter2
import unnamed.NavRuleInterceptor
import unnamed.setRuleKeys

/**
 * 页面降级预案：按开关把原生页面降级到H5页面
 */
object PageDegradePrePlanHandler {
    /**
     * 下面为将要降级的页面
     * 项目详情：ProjectPage -> projectdetail
     * 下单页面：OrderCheckPage -> ultron
     * 会场详情：UserprofilePage -> userprofile, userType = 3
     *
     * @param interceptor Native2TargetInterceptor
     */
    fun updatePrePlanConfig(interceptor: Native2TargetInterceptor) {
        // Each switch is read once per call, and a switch that is off adds nothing, so with all
        // three off the interceptor is left untouched.
        val showDetailDG = ConfigCenter2.getInstance().isExpected("pre_plan_dg_show_detail", "on", false)
        val orderCheckDG = ConfigCenter2.getInstance().isExpected("pre_plan_dg_show_order", "on", false)
        val venueDetailDG = ConfigCenter2.getInstance().isExpected("pre_plan_dg_venue_detail", "on", false)

        // 项目详情
        if (showDetailDG) {
            // Only the id parameter is carried to the H5 item page, under the same name.
            interceptor.item {
                setInActionDmV1("ProjectPage")
                setInActionDmInner("projectdetail")
                setOutUrl("https://m.taopiaopiao.com/shows/item.html")
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "id", "id")
                }
            }
        }

        // 下单页面
        if (orderCheckDG) {
            interceptor.item {
                setInActionDmV1("OrderCheckPage")
                setInActionDmInner("ultron")
                setOutUrl("https://m.taopiaopiao.com/app/dmfe/h5-ultron-buy/index.html")
                paramsRule {
                    // Twelve paramsRule blocks follow, one per key pair; this one and the next
                    // both use itemId as the second key, so dm_itemId and itemId meet on one name.
                    this.setRuleKeys("\$this\$paramsRule", "dm_itemId", "itemId")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "itemId", "itemId")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "quantity", "quantity")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "chooseSeat", "chooseSeat")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "buyParam", "buyParam")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "exParams", "exParams")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "skuId", "skuId")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "iskirin", "iskirin")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "buyNow", "buyNow")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "bookingDate", "bookingDate")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "cartIds", "cartIds")
                }
                paramsRule {
                    this.setRuleKeys("\$this\$paramsRule", "entranceDate", "entranceDate")
                }
            }
        }

        // 会场详情
        if (venueDetailDG) {
            interceptor.item {
                setInActionDmV1("UserprofilePage")
                setInActionDmInner("userprofile")
                // Unlike the other two items, this one also sets a sub-action of userType=3, the
                // venue case named in the doc comment above.
                setInSubAction("userType=3")
                setOutUrl("https://m.taopiaopiao.com/shows/pages/venue.html?needCity=true")
                paramsRule {
                    // Here the keys differ: userId is paired with id.
                    this.setRuleKeys("\$this\$paramsRule", "userId", "id")
                }
            }

            // Added only while the venue switch is on, so venue_detail links get a rule in the
            // shared valid list (read by conflictsWith) alongside the userprofile item.
            (NavRuleInterceptor.getValidRules() as MutableList<N2TRuleConfig.ItemConfig>).add(N2TRuleConfig.ItemConfig().apply {
                // Only the inner action name is set on this entry. Each call with the venue switch
                // on appends another one, because the list is not checked for an existing
                // venue_detail entry.
                this.setInActionDmInner("venue_detail")
            })
        }
    }
}
