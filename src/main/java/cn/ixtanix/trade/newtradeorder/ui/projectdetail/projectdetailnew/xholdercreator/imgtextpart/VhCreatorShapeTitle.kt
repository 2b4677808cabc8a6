/*
 * Supplies view type 25, a title row. Its single TextView shows the bound title and also carries
 * the corner background, which is applied from mViewData on every bind.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.tradecore.R
import unnamed.AbstractCornerItem
import unnamed.HolderCreator

class VhCreatorShapeTitle:HolderCreator<TitleBean>() {
    override fun getViewType(): Int = 25

    override fun createViewHolder(
        outView: IOutView, parent: ViewGroup, viewType: Int
    ): BaseViewHolder<TitleBean> {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.new_project_item_shape_title, parent, false)
        return ShapeTitleVh(inflate,outView)
    }

   /**
    * Holds no state beyond the TextView it looks up, so each bind fully overwrites the previous
    * text and background.
    */
   class ShapeTitleVh(itemView:View, outView: IOutView): BaseViewHolder<TitleBean>(itemView, outView) {
       private val tv: TextView
       init {
           tv =  itemView.findViewById(R.id.id_new_project_item_shape_title)
       }

       override fun bindView(viewItem: TitleBean, position: Int) {
           tv.text = viewItem.title
           AbstractCornerItem.applyBackground(tv,mViewData)
       }
   }
}
