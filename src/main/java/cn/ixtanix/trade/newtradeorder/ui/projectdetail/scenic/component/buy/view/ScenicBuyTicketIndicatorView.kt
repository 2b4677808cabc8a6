/*
 * Builds a row of anchor labels from a list of ScenicIndicatorBean and highlights one of them.
 * setAnchorList stores the list and rebuilds the children, one inflated label per non-null item. A
 * click goes through the companion's handleAnchorItemClick to the registered listener, with the
 * bean's own index and name. setSelectAnchor restyles the children by position: the selected label
 * is bold, 16dp and dark, with an indicator drawable chosen by the app config's pioneer flag; the
 * others are normal, 14dp and grey, with the indicator hidden. setAnchorList has to run first,
 * because setSelectAnchor reads children that only it creates.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.bean.ScenicIndicatorBean

import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.pictures.tradecore.R

import unnamed.AppEnvironment
import unnamed.ColorResolver

class ScenicBuyTicketIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the bean's index and name, not the position of the clicked child.
     */
    interface OnAnchorItemClickListener {
        fun onAnchorItemClick(anchorIndex: Int, title: String)
    }

    /**
     * Stays null until setAnchorList is called; both rebuilding and selecting return early when it
     * is null or empty.
     */
    private var anchorList: List<ScenicIndicatorBean>? = null
    private var mOnAnchorItemClickListener: OnAnchorItemClickListener? = null

    private fun initIndicatorView() {
        // Old labels are removed first, so a repeated setAnchorList replaces the row instead of
        // appending to it.
        this.removeAllViews();
        val list = anchorList
        if (list == null || list.isEmpty()) {
            return
        }
        val size = list.size
        for (i in 0 until size) {
            // With a null root, the layout_ attributes of the item's root are dropped, and addView
            // gives the view default LinearLayout params.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_scenic_buy_ticket_pop_indicator, null)
            val titleView = view.findViewById<TextView>(R.id.tv_title)
            val item = anchorList?.get(i)
            // Null items add no child, so the child count can be smaller than the list size.
            item?.let {
                titleView.text = it.name
                view.setOnClickListener {
                    // Each listener captures its own item, so the callback reports that bean's
                    // index and name.
                    handleAnchorItemClick(this, item)
                }
                this.addView(view)
            }
        }
        this.requestLayout()
    }

    fun setAnchorList(anchorList: List<ScenicIndicatorBean>) {
        this.anchorList = anchorList
        this.initIndicatorView()
    }

    fun setOnAnchorItemClickListener(listener: OnAnchorItemClickListener) {
        mOnAnchorItemClickListener = listener
    }

    fun setSelectAnchor(anchorIndex: Int) {
        val list = anchorList
        if (list == null || list.isEmpty()) {
            return
        }
        // A missing config provider is treated as the pioneer flag being off.
        val appConfig: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        val isPioneerOpen = appConfig != null && appConfig.getIsPioneerOpen()
        val size = list.size
        for (i in 0 until size) {
            // Child i is paired with list item i by position, which relies on each item having
            // produced a child.
            val childView = this.getChildAt(i)
            val titleView = childView.findViewById<TextView>(R.id.tv_title)
            val indicatorView = childView.findViewById<View>(R.id.indicator)
            // An anchorIndex outside 0 until size leaves every label in the unselected style.
            if (i == anchorIndex) {
                titleView.paint.isFakeBoldText = true
                titleView.setTextColor(ColorResolver.instance.getColor(R.color.bricks_333333))
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                // With a single anchor, the selected label gets no indicator; INVISIBLE still
                // keeps its space in the layout.
                if (list.size == 1) {
                    indicatorView.visibility = View.INVISIBLE
                } else {
                    indicatorView.visibility = View.VISIBLE
                    indicatorView.setBackgroundResource(
                        if (isPioneerOpen) R.drawable.bg_scenic_buy_ticket_indicator_pioneer
                        else R.drawable.bg_scenic_buy_ticket_indicator
                    )
                }
            } else {
                titleView.paint.isFakeBoldText = false
                titleView.setTextColor(ColorResolver.instance.getColor(R.color.color_69717C))
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                indicatorView.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        /**
         * The view is passed in explicitly, because this helper sits in the companion object and
         * has no instance of its own.
         */
        @JvmStatic
        private fun handleAnchorItemClick(
            self: ScenicBuyTicketIndicatorView,
            item: ScenicIndicatorBean
        ) {
            val listener = self.mOnAnchorItemClickListener
            // With no listener registered, the click is ignored.
            listener?.onAnchorItemClick(item.index, item.name)
        }
    }
}
