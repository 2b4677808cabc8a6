/*
 * Decides where a coupon leads and whether it counts as usable, from BizCouponsMo's type, target,
 * status, URL and id lists. navigateToCoupon acts only for type 1 with target 2. In that case a
 * URL goes to MovieNavigator. Otherwise, a single cinema opens the sales order screen when there
 * is exactly one sale id, or that cinema's schedule list when there is not, and any other cinema
 * count goes to the home portal. isCouponUsable reads the status as an enum whose allowed set
 * depends on type 1, 2 or 12, and returns false for any other type. Both methods first offer the
 * call to $surgeonFlag through InstrumentAPI.support.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.order.ui.activity.SalesOrderActivity
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.product.model.BizCouponsMo

object CouponNavigator {
    @JvmStatic
    fun navigateToCoupon(context: Context, mo: BizCouponsMo) {
        if(InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(context, mo))
        } else {
            // Every other combination of type and target returns without navigating.
            if (mo.type == 1 && mo.target == 2) {
                    if (mo.url.isNullOrEmpty()) {
                        // Despite its name, this is the Intent that carries the extras and the
                        // target activity class.
                        val bundle = Intent()
                        // A null list, or a size other than one (including zero or several
                        // cinemas), falls through to the home portal.
                        if ((mo.cinemaIds != null) && mo.cinemaIds.size == 1) {
                            // With exactly one sale id, saleInfos is built as "<id>:1", so sale id
                            // 88 becomes "88:1".
                            if (CollectionUtils6.size(mo.saleIds) == 1) {
                                // set saleinfo
                                bundle.putExtra(
                                    "saleInfos",
                                    "${mo.saleIds[0]}:1"
                                )
                                // The order screen gets the single cinema id and the coupon code
                                // as presaleCode, alongside saleInfos.
                                bundle.putExtra("cinemaId", mo.cinemaIds[0])
                                bundle.putExtra("presaleCode", mo.code)
                                bundle.setClass(context, SalesOrderActivity::class.java)
                                context.startActivity(bundle)
                            } else {
                                // show session list
                                bundle.putExtra("KEY_CINEMA_ID", mo.cinemaIds[0])
                                // This branch is reached with zero or several sale ids, and the
                                // schedule list gets the cinema id under KEY_CINEMA_ID plus the
                                // cinema name.
                                bundle.putExtra("cinemaname", mo.cinemaName)
                                bundle.setClass(
                                    context,
                                    ScheduleListRootActivity::class.java
                                )
                                context.startActivity(bundle)
                            }
                        } else {
                            // The home screen gets an empty Bundle and "portal", so no coupon data
                            // is passed on.
                            MovieNavigator.gotoHomeAction(
                                context,
                                Bundle(),
                                "portal"
                            )
                        }
                    } else {
                        // A non-empty URL takes priority, and the cinema and sale lists are not
                        // read at all.
                        MovieNavigator.handleUrlWithFlag(context, mo.url, false)
                    }
            }
        }
    }

    /**
     * Both methods share this flag, each checking it under its own id: "1" for navigation and "2"
     * for usability.
     */
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    @JvmStatic
    fun isCouponUsable(mo: BizCouponsMo) : Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(mo)) as Boolean
        } else {
            val type: Int = mo.type

            if (type == 1) {
                // Type 1 uses the presale status set: five states, including CANNOT_USE and
                // NOT_OPEN, give true, and every other state gives false.
                val status: BizCouponsMo.PresaleStatus = BizCouponsMo.PresaleStatus.valueOf(mo.status)
                if ((status == BizCouponsMo.PresaleStatus.CAN_SEAT) || (status == BizCouponsMo.PresaleStatus.LOCKING) || (status == BizCouponsMo.PresaleStatus.NO_SCHEDULE) || (status == BizCouponsMo.PresaleStatus.CANNOT_USE) || (status == BizCouponsMo.PresaleStatus.NOT_OPEN)) {
                    return true
                } else {
                    return false
                }
            } else if (type == 2) {
                // Type 2 reads the status as a DiscountStatus, and only NORMAL and LOCKED give
                // true.
                val status: BizCouponsMo.DiscountStatus = BizCouponsMo.DiscountStatus.valueOf(mo.status)
                if ((status == BizCouponsMo.DiscountStatus.NORMAL) || (status == BizCouponsMo.DiscountStatus.LOCKED)) {
                    return true
                } else {
                    return false
                }
            } else if (type == 12) {
                // Type 12 uses the same DiscountStatus enum as type 2 but a different set, NORMAL,
                // APPROVED and NOT_OPEN. So LOCKED counts as usable for type 2 but not for type
                // 12.
                val status: BizCouponsMo.DiscountStatus = BizCouponsMo.DiscountStatus.valueOf(mo.status)
                if ((status == BizCouponsMo.DiscountStatus.NORMAL) || (status == BizCouponsMo.DiscountStatus.APPROVED) || (status == BizCouponsMo.DiscountStatus.NOT_OPEN)) {
                    return true
                } else {
                    return false
                }
            }
            // Any type other than 1, 2 or 12 is reported as not usable.
            return false
        }
    }
}
