/*
 * Sends credit reminder, reminder cancellation and credit exchange requests and reports each
 * outcome to mView from the base contract presenter. Every method fills a request object inside
 * apply, executes it through DoloresRequestBuilder and maps the success and failure callbacks onto
 * view methods; when mView is null the result is dropped.
 */
package cn.ixtanix.commonbusiness.vipexchange

import cn.ixtanix.commonbusiness.seatbiz.promotion.request.CreditsCancelReminderRequest
import cn.ixtanix.commonbusiness.seatbiz.promotion.request.CreditsExchangeRequest
import cn.ixtanix.commonbusiness.seatbiz.promotion.request.CreditsReminderRequest

import unnamed.DoloresRequestBuilder

class VIPCreditExchangePresenter : VIPCreditExchangeContract.Presenter() {

    /**
     * Shared failure message for both reminder flows, used both for a null payload and for any
     * request failure.
     */
    val defaultFailMsg = "啊哦出错了，请重新试试哦~"

    override fun requestCancelReminder(
        profitId: String?,
        cityCode: String?
    ) {
        CreditsCancelReminderRequest().apply {
            this.profitId = profitId
            this.cityCode = cityCode
            // Both reminder requests send the same fixed source page value.
            this.sourcePage = "5"
            DoloresRequestBuilder.instance.request(this).execute().doOnKTSuccess { data ->
                if (data != null) {
                    mView?.reminderSuccess(data)
                } else {
                    mView?.reminderFail(defaultFailMsg)
                }
            }.doOnKTFail { fail ->
                mView?.reminderFail(defaultFailMsg)
            }
        }
    }

    override fun requestExchange(
        exchange4Dm: String?,
        lotteryMixId: String?,
        asac: String?,
        feature: String?
    ) {
        CreditsExchangeRequest().apply {
            this.exchange4Dm = exchange4Dm
            this.lotteryMixId = lotteryMixId
            this.asac = asac
            this.feature = feature
            DoloresRequestBuilder.instance.request(this).execute().doOnKTSuccess { data ->
                if (data != null && data.isSuccess) {
                    mView?.exchangeSuccess(data)
                } else if (data != null && data.isUsedServerMsg) {
                    mView?.exchangeFail(data.returnCode, data.returnMessage)
                } else {
                    // Unlike the reminder flows, a request failure forwards the error code and
                    // message from the failure object.
                    mView?.exchangeFail("0", "啊哦，兑换失败了~")
                }
            }.doOnKTFail { fail ->
                mView?.exchangeFail(fail.errorCode, fail.errorMsg)
            }
        }
    }

    override fun requestReminder(
        profitId: String?,
        memberFlag: String?,
        cityCode: String?
    ) {
        CreditsReminderRequest().apply {
            this.profitId = profitId
            this.memberFlag = memberFlag
            this.cityCode = cityCode
            this.sourcePage = "5"
            DoloresRequestBuilder.instance.request(this).execute().doOnKTSuccess { data ->
                if (data != null) {
                    mView?.reminderSuccess(data)
                } else {
                    mView?.reminderFail(defaultFailMsg)
                }
            }.doOnKTFail { fail ->
                mView?.reminderFail(defaultFailMsg)
            }
        }
    }
}
