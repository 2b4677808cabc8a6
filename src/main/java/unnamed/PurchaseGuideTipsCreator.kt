/*
 * Turns the purchase guide data in provider.detailNew into a single TicketTipsItem, or returns
 * null when the guide is not flagged for display. Every field is read through safe calls, so
 * missing parts fall back to the bean's defaults or to false. sortName returns the fixed key
 * "purchase_guide" unless `$surgeonFlag` handles key "1".
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TicketTipsBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class PurchaseGuideTipsCreator : ViewDataCreator<TicketTipsBean> {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun create(provider: IModelResProvider): List<TypedItem<TicketTipsBean>>? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            @Suppress("UNCHECKED_CAST")
            return surgeon!!.`surgeon$dispatch`("2", arrayOf(this, provider)) as List<TypedItem<TicketTipsBean>>?
        }
        // A null at any point in the chain counts as false, so the method returns null.
        if (provider.detailNew?.purchaseGuide?.showFlag == true) {
            val bean = TicketTipsBean()

            // A missing URL leaves the bean's default. The reminder flag set next needs
            // sellStartTime > 0 and countdown above 600, with missing values counted as 0, so a
            // countdown of 601 enables it and 600 does not.
            provider.detailNew?.purchaseGuide?.purchaseGuideUrl?.let { bean.purchaseGuideUrl = it }
            //需要开始售卖时间大于十分钟才提醒
            bean.enableCalenderRemind = (provider.detailNew?.countdown?.sellStartTime ?: 0L) > 0 && (provider.detailNew?.countdown?.countdown ?: 0L) > 10 * 60
            provider.detailNew?.item?.let { bean.purchaseLimitation = it.purchaseLimitation }

            val realName = provider.detailNew?.item?.realName
            // The real-name flag requires a realName object, its isRealName flag, and a non-empty
            // projectId string; all three must hold.
            bean.isRealName = (realName != null && realName.isRealName && provider.keyParam.projectId.toString().isNotEmpty())
            // When shown, the result is always a list of exactly one item.
            return mutableListOf<TypedItem<TicketTipsBean>>().apply {
                add(TicketTipsItem(bean))
            }
        }
        // A hidden guide yields null rather than an empty list.
        return null
    }

    override fun sortName(): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as String
        }
        return "purchase_guide"
    }

}
