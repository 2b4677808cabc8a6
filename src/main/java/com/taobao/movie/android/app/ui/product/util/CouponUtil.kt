/*
 * Sends a tapped coupon to a target screen and decides whether a coupon counts as usable, working
 * only from the fields of a BizCouponsMo. openCouponTarget picks one of four routes: a URL, an
 * order screen, a cinema schedule screen or the "portal" action. isCouponUsable reads the coupon's
 * status string through an enum chosen by the coupon's type. The object holds no state, so the two
 * methods can be called in any order.
 */
package com.taobao.movie.android.app.ui.product.util

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.taobao.movie.android.app.order.ui.activity.SalesOrderActivity
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.product.model.BizCouponsMo
import com.taobao.movie.android.utils.DataUtil

object CouponUtil {

    @JvmStatic
    fun openCouponTarget(context: Context, data: BizCouponsMo) {
        // only coupons of type 1 with target 2 lead anywhere
        if (data.type == 1 && data.target == 2) {
            // A non-empty url takes priority over every other field; the cinema and sale lists are
            // read only when url is null or empty.
            if (!data.url.isNullOrEmpty()) {
                MovieNavigator.navigateByUrl(context, data.url, false)
            } else {
                val extras = Intent()
                if (data.cinemaIds != null && data.cinemaIds.size == 1) {
                    if (DataUtil.getSize(data.saleIds) == 1) {
                        // saleInfos is the single sale id followed by a fixed quantity of 1, so
                        // saleIds[0] = 42 gives "42:1". It is sent together with the one cinema id
                        // and the coupon code.
                        extras.putExtra("saleInfos", data.saleIds[0].toString() + ":" + 1)
                        extras.putExtra("cinemaId", data.cinemaIds[0])
                        extras.putExtra("presaleCode", data.code)
                        extras.setClass(context, SalesOrderActivity::class.java)
                        context.startActivity(extras)
                    } else {
                        // If there is exactly one cinema but not exactly one sale id, that
                        // cinema's schedule list opens instead of the order screen.
                        extras.putExtra("KEY_CINEMA_ID", data.cinemaIds[0])
                        extras.putExtra("cinemaname", data.cinemaName)
                        extras.setClass(context, ScheduleListRootActivity::class.java)
                        context.startActivity(extras)
                    }
                } else {
                    // A null, empty or multi-entry cinemaIds list falls back to the portal action
                    // with an empty Bundle.
                    MovieNavigator.gotoAction(context, "portal", Bundle())
                }
            }
        }
    }

    @JvmStatic
    fun isCouponUsable(data: BizCouponsMo): Boolean {
        var ret = false
        // Each type reads status through its own enum, and valueOf throws for a name that is not
        // one of that enum's constants. Any type other than 1, 2 or 12 leaves ret false.
        when (data.type) {
            1 -> {
                when (BizCouponsMo.PresaleStatus.valueOf(data.status)) {
                    BizCouponsMo.PresaleStatus.CAN_SEAT,
                    BizCouponsMo.PresaleStatus.LOCKING,
                    BizCouponsMo.PresaleStatus.NO_SCHEDULE,
                    BizCouponsMo.PresaleStatus.CANNOT_USE,
                    BizCouponsMo.PresaleStatus.NOT_OPEN -> ret = true
                    else -> {
                    }
                }
            }
            2 -> {
                when (BizCouponsMo.DiscountStatus.valueOf(data.status)) {
                    BizCouponsMo.DiscountStatus.NORMAL, BizCouponsMo.DiscountStatus.LOCKED -> ret = true
                    else -> {
                    }
                }
            }
            12 -> {
                when (BizCouponsMo.DiscountStatus.valueOf(data.status)) {
                    BizCouponsMo.DiscountStatus.NORMAL,
                    BizCouponsMo.DiscountStatus.NOT_OPEN,
                    BizCouponsMo.DiscountStatus.APPROVED -> ret = true
                    else -> {
                    }
                }
            }
        }
        return ret
    }

}
