/*
 * Footer row of the scenic evaluation list that shows the footer bean's totalStr in one TextView.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.view.View
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicEvaluateFooter

import com.alibaba.pictures.tradecore.R
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class ScenicEvaluateFooterViewHolder(itemView: View) : BaseViewHolder<ScenicEvaluateFooter>(itemView) {

    private val tvEvaluateCount = itemView.findViewById<TextView>(R.id.tv_scenic_evaluate_footer)

    /**
     * Reads the holder's bound value rather than the item parameter, so value must be set before
     * this runs.
     */
    override fun bindData(item: IItem<ItemValue>) {
        tvEvaluateCount.text = value.totalStr
    }

}
