/*
 * Builds and binds the list item that shows one block of rich text. createViewHolder inflates the
 * item layout and wraps it in a TextViewHolder. The holder looks up its TextView once, when it is
 * created. Each bindView then fills that TextView from the bean's cItem and applies the corner
 * background taken from the holder's mViewData.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.tradecore.R
import unnamed.AbstractCornerItem
import unnamed.HolderCreator

class VhCreatorText : HolderCreator<ImgTextBean>(
) {
    override fun createViewHolder(
        outView: IOutView, parent: ViewGroup, viewType: Int
    ): BaseViewHolder<ImgTextBean> {
        // attachToRoot is false so the parent list attaches the view itself; outView is handed on
        // to the holder unchanged.
        return TextViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.new_project_item_text, parent, false
            ), outView
        )
    }

    // View type id of the plain text item
    override fun getViewType(): Int {
        return 19
    }

    internal class TextViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ImgTextBean>(itemView, outView) {
        private val tv: TextView

        init {
            tv = itemView.findViewById<View>(R.id.id_new_project_item_text) as TextView
            // Clickable spans in the built text only react to taps with this movement method; it
            // is set once per holder and stays through rebinds.
            tv.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun bindView(viewItem: ImgTextBean, position: Int) {
            // When cItem is null or builds no spanned text, the TextView is left empty.
            tv.text = ""
            if (null != viewItem.cItem) {
                val spanned = viewItem.cItem.buildSpanned()
                if (null != spanned) {
                    tv.text = spanned
                }
            }
            // Runs on every bind, even when no text was set, so the background always follows the
            // current mViewData.
            AbstractCornerItem.Companion.applyBackground(tv, mViewData)
        }
    }
}
