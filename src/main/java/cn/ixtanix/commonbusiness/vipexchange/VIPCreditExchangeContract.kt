package cn.ixtanix.commonbusiness.vipexchange

import android.content.Context
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponCreditsBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CreditsReminderBean
import unnamed.MessageBus

/**
 * The credits-exchange layer: the View shows the results, the Presenter sends the exchange and
 * reminder requests and reports back to the View it is given.
 */
interface VIPCreditExchangeContract {

    interface View {
        fun showErrorTips(msg: String?)

        fun showEmptyView()

        fun reminderFail(msg: String)

        fun reminderSuccess(bean: CreditsReminderBean)

        fun exchangeFail(code: String?, msg: String?)

        fun exchangeSuccess(bean: CouponCreditsBean)

        fun showLoading(msg: String?)

        fun stopLoading()
    }

    abstract class Presenter {
        var mView: View? = null

        var mContext: Context? = null

        /** The page's message bus; its subscriptions end when the page clears it. */
        var mMessageCenter: MessageBus? = null

        fun setMessageCenter(messageCenter: MessageBus?) {
            mMessageCenter = messageCenter
        }

        abstract fun requestCancelReminder(profitId: String?, cityCode: String?)

        abstract fun requestExchange(exchange4Dm: String?, lotteryMixId: String?, asac: String?, feature: String?)

        abstract fun requestReminder(profitId: String?, memberFlag: String?, cityCode: String?)
    }
}
