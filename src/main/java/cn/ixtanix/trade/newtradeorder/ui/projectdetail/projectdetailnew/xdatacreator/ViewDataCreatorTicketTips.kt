/*
 * Assembles a TicketTipsBean from several parts of the detail model and returns it as a single
 * "purchase_guide" entry. The purchase guide decides whether anything is shown, because its
 * showFlag must be true. The bean then gathers the guide URL, a calendar-reminder switch derived
 * from the countdown, the item's purchase limit and a real-name flag.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TicketTipsBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataTicketTips

class ViewDataCreatorTicketTips : ViewDataCreator<TicketTipsBean> {
    override fun create(provider: IModelResProvider): MutableList<ViewData<TicketTipsBean>>? {
        // The second check already implies the first, so a null guide or a showFlag that is false
        // or absent returns null.
        val needShow = provider.getDetailNew()?.purchaseGuide != null
                && provider.getDetailNew()?.purchaseGuide?.showFlag == true
        if (!needShow) {
            return null
        }
        val tipsBean = TicketTipsBean()
        provider.getDetailNew()?.purchaseGuide?.purchaseGuideUrl?.let {
            tipsBean.purchaseGuideUrl = it
        }
        // Both values default to 0 when missing. For example, sellStartTime 5 with countdown 601
        // enables the reminder, but countdown 600 does not.
        tipsBean.enableCalenderRemind =
            (provider.getDetailNew()?.countdown?.sellStartTime ?: 0L) > 0L &&
                    (provider.getDetailNew()?.countdown?.countdown ?: 0L) > (10 * 60)

        // Without an item, the bean keeps its default purchaseLimitation.
        provider.getDetailNew()?.item?.let {
            tipsBean.purchaseLimitation = it.purchaseLimitation
        }

        tipsBean.isRealName =
            provider.getDetailNew()?.item?.realName?.isRealName() == true
                && provider.getKeyParam().projectId.toString().isNotEmpty()

        return ArrayList<ViewData<TicketTipsBean>>(1).also {
            it.add(ViewDataTicketTips(tipsBean))
        }
    }

    override fun sortName(): String {
        return "purchase_guide"
    }

    companion object
}
