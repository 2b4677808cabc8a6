/*
 * Wraps a TitleBean as a corner item created with the type value 25. matches decides whether a
 * diffed item counts as the same entry; if `$surgeonFlag` handles key "1", that decision is handed
 * to it.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleBean

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class TitleViewItem(viewItem: TitleBean) :
    AbstractCornerItem<TitleBean>(
        25,
        viewItem
    ) {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun matches(diff: TypedItem<TitleBean>): Boolean {
        val iSurgeon = `$surgeonFlag`
        if (InstrumentAPI.support(
                iSurgeon,
                "1"
            )
        ) {
            return iSurgeon!!.`surgeon$dispatch`(
                "1",
                arrayOf(this, diff)
            ) as Boolean
        }
        // Both checks must pass: the values must be equal and isSameAs must hold.
        return diff.value == value && isSameAs(diff)
    }
}
