/*
 * Compares this HighLightBean item with another diff item using the bean's isSameContent, unless
 * surgeonFlag handles id "1" and its dispatch result is returned instead.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.HighLightBean

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class HighLightDiffItem(viewItem: HighLightBean) : AbstractCornerItem<HighLightBean>(24, viewItem) {
	companion object
	{
		private var surgeonFlag: ISurgeon? = null
	}
    override fun matches(diff: DataItem<HighLightBean>): Boolean {
		if(InstrumentAPI.support(surgeonFlag, "1")) {
			return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, diff) ) as Boolean
		}
        // A null value never matches, whatever diff holds.
        return value?.isSameContent(diff.value) ?: false
    }
}
