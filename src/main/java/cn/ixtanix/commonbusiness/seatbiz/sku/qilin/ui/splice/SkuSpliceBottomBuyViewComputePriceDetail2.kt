/*
 * Handles a failed price-calculation request the same way the success callback handles a null
 * model: it disables the button, hides the delayed loading, re-renders the view's own ticketCalc
 * and logs the error message.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketCalcRes
import unnamed.ApiResult2
import unnamed.DebugLog

class SkuSpliceBottomBuyViewComputePriceDetail2 internal constructor(
    private val buyView: SkuSpliceBottomBuyView
) : (ApiResult2<TicketCalcRes>) -> Unit {

    override fun invoke(result: ApiResult2<TicketCalcRes>) {
        buyView.setButtonEnabled(false)
        buyView.action.showDelayLoading(false)
        buyView.updatePriceView(buyView.ticketCalc)
        DebugLog.log("拼单算价接口失败：" + result.errorMessage())
    }
}
