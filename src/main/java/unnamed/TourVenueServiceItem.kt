/*
 * A list item with the fixed view type 33 wrapping a TourVenueServiceBean, whose matches test
 * compares the content field by field.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class TourVenueServiceItem(viewItem: TourVenueServiceBean)
    : DataItem<TourVenueServiceBean>(33, viewItem) {

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun matches(x: DataItem<TourVenueServiceBean>): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, x)) as Boolean
        }

        // Uses == on seven fields, so each follows its type's equals. A null value reads every
        // field as null: two null values match, and one null matches only a bean whose seven
        // fields are all null.
        val temp = x.value
        // 判断两个实体类的各属性是否都相等，都相等时返回true
        return temp?.serviceNotes == this.value?.serviceNotes
                && temp?.venue == this.value?.venue
                && temp?.tourProject == this.value?.tourProject
                && temp?.performSeatImages == this.value?.performSeatImages
                && temp?.seatImages == this.value?.seatImages
                && temp?.hasNoneSeatImg == this.value?.hasNoneSeatImg
                && temp?.tips == this.value?.tips
    }

}
