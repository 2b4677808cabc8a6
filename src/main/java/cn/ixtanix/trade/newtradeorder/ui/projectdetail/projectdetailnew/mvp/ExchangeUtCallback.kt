/*
 * Records tracking events for the exchange and reminder buttons of the VIP credit exchange pop-up,
 * acting as its UTCallback. Each of the four callbacks first asks InstrumentAPI whether its key,
 * "1" to "4", is supported for the shared companion surgeonFlag. If it is, the call and its
 * arguments go to surgeon$dispatch and no event is built here. Otherwise a UtTracker click or
 * exposure event is built from the prompt, bean and fragment passed in at construction.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import android.view.View

import cn.ixtanix.commonbusiness.vipexchange.VIPCreditExchangePopFragment
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectMemberPrompt
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.ExposureTrackerFactory
import unnamed.UtTracker

class ExchangeUtCallback(
    private val prompt:ProjectMemberPrompt,
    private val fragment:ProjectViewFragment,
    private val bean:ProjectDetailNewBean
):VIPCreditExchangePopFragment.UTCallback {

    companion object{
        /**
         * Shared by every instance and read by all four callbacks; each callback dereferences it
         * with !! only after InstrumentAPI.support has returned true for it.
         */
        private var surgeonFlag : ISurgeon?=null
    }

    override fun onClickExchangeView(view: View) {
        // Key "2" belongs to this click callback; the key strings only tell this class's methods
        // apart.
        val instrumentAPI=InstrumentAPI.support(surgeonFlag,"2");
        if (instrumentAPI) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this@ExchangeUtCallback, view));
        } else {
            // preemption_stage is "1" while the prompt is before sale and "2" otherwise.
            // is_exclusivepurchase is "1" only when member?.isSpecialBuy is exactly true, so a
            // null member gives "0". item_id becomes "" when mKeyParam is null.
            UtTracker.instance.click()
                .v("product_detail")
                .C("preemption_layer","exchangebtn")
                .w("preemption_stage",if(prompt.isPromptBeforeSale) "1" else "2")
                .w("preemption_btn_status",prompt.buttonStatus)
                .w("is_exclusivepurchase",if(bean.member?.isSpecialBuy == true) "1" else "0")
                .w("item_id",fragment.mKeyParam?.projectIdStr() ?: "")
                .n()
        }
    }

    override fun onExposureExchangeView(view: View) {
        val instrumentAPI=InstrumentAPI.support(surgeonFlag,"1");
        if (instrumentAPI) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this@ExchangeUtCallback, view));
        } else {
            // Exposure counterpart of the click above, with the same four fields, bound to the
            // shown view.
            ExposureTrackerFactory.create(UtTracker.instance,view,"product_detail","preemption_layer","exchangebtn")
                .s("preemption_stage",if(prompt.isPromptBeforeSale) "1" else "2")
                .s("preemption_btn_status",prompt.buttonStatus)
                .s("item_id",fragment.mKeyParam?.projectIdStr() ?: "")
                .s("is_exclusivepurchase",if(bean.member?.isSpecialBuy == true) "1" else "0")
                .p()
                .k()
        }
    }

    override fun onReminderClickExchangeView(isCancel: String) {
        val instrumentAPI=InstrumentAPI.support(surgeonFlag,"3");
        if (instrumentAPI) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this@ExchangeUtCallback, isCancel));
        } else {
            // The reminder click carries only isCancel, passed through unchanged, and item_id; the
            // prompt and bean are not read.
            UtTracker.instance.click()
                .B("product_detail","preemption_layer","remindbtn")
                .w("is_cancel",isCancel)
                .w("item_id",fragment.mKeyParam?.projectIdStr() ?: "")
                .n()
        }
    }

    override fun onReminderExposureExchangeView(view: View, isCancel: String) {
        val instrumentAPI=InstrumentAPI.support(surgeonFlag,"4");
        if (instrumentAPI) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any>(this@ExchangeUtCallback, view, isCancel));
        } else {
            // Reminder exposure carries the same two fields as the reminder click, bound to the
            // view.
            UtTracker.instance.exposure(view)
                .z("product_detail","preemption_layer","remindbtn")
                .s("is_cancel",isCancel)
                .s("item_id",fragment.mKeyParam?.projectIdStr() ?: "")
                .p()
                .k()
        }
    }

}
