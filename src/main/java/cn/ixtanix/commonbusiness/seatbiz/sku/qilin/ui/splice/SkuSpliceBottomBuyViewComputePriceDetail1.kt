/*
 * Handles a price-calculation response: it disables the buy button, hides the delayed loading
 * indicator, then refreshes the price view from the response's model.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketCalcBean
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketCalcRes
import unnamed.DebugLog

class SkuSpliceBottomBuyViewComputePriceDetail1 internal constructor(
    private val buyView: SkuSpliceBottomBuyView
) : (TicketCalcRes) -> Unit {

    override fun invoke(res: TicketCalcRes) {
        buyView.setButtonEnabled(false)
        buyView.action.showDelayLoading(false)
        val model: TicketCalcBean? = res.model
        if (model != null) {
            buyView.updatePriceView(model)
            DebugLog.log("拼单算价接口成功：总价:" + model.realTotalAmt + "分,优惠:" + model.reduceTotalAmt + "分")
        } else {
            // With no model, the view's own ticketCalc is rendered instead, the same fallback the
            // error callback uses.
            buyView.updatePriceView(buyView.ticketCalc)
            DebugLog.log("拼单算价接口失败：业务对象为空")
        }
    }
}
