/*
 * Renders one promotion group as a title plus a vertical stack of table-like blocks inside a
 * RecyclerView row. handleView clears the container, then calls drawExcelLine once for each group
 * item and spaces the resulting blocks apart. drawExcelLine builds each block row by row through
 * promotionCategoryDetailView, where a style type picks backgrounds, text color, boldness and
 * height so each block's top and bottom edges are shaped to match. When an item has a
 * promotionTag, an extra top row is added and handleRightOpt sets up its right-side info block.
 * Call updateItemId before handleView, because mItemId is read when that block's exposure tracking
 * is bound.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.GroupItemBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PromotionCategoryDetail
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PromotionGroupBean

import com.alibaba.pictures.picturesbiz.R

import unnamed.AppEntry
import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.UtTracker
import unnamed.ViewHelper

class ProjectPromotionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pic_discount_excel_layout, parent, false)) {
    companion object {

        /**
         * Row styles for promotionCategoryDetailView: 0 is a tag row above a table, 1 is a header
         * with no tag row above, 2 is a header under a tag row, 3 is a data row that is not last,
         * and 4 is the last data row.
         */
        private val TYPE_TOP_ANGLE_ROUNDED_SINGLE_DESC = 0
        private val TYPE_TOP_ANGLE_ROUNDED = 1
        private val TYPE_TOP_RIGHT_ANGLE = 2
        private val TYPE_BOTTOM_RIGHT_ANGLE = 3
        private val TYPE_BOTTOM_ANGLE_ROUNDED = 4

    }

    private val title = itemView.findViewById<TextView>(R.id.item_promotion_excel_title)
    private val llExcelView = itemView.findViewById<LinearLayout>(R.id.ll_promotion_excel_layout)
    /**
     * Set only through updateItemId and sent as the item_id tracking parameter from
     * handleRightOpt; it stays null until that method is called.
     */
    private var mItemId: String? = null

    /**
     * 绘制单条表格记录
     */
    private fun drawExcelLine(groupItemBean: GroupItemBean?, items: List<PromotionCategoryDetail>?): View {
        // Holds promotionTag, not infoMark: it decides whether a tag row and square-topped header
        // are drawn, while handleRightOpt separately checks infoMark to show the right-side block.
        val infoMark = groupItemBean?.promotionTag
        val excelLayout = LinearLayout(itemView.context)
        excelLayout.orientation = LinearLayout.VERTICAL
        //绘制头部
        if (!TextUtils.isEmpty(infoMark)) {
            //排列右边带问号的
            val infoJsonItemView = promotionCategoryDetailView("", infoMark, TYPE_TOP_ANGLE_ROUNDED_SINGLE_DESC)
            // Must run after the row is built, since for a non-empty infoMark it replaces the
            // background that the type 0 branch put on the description cell.
            handleRightOpt(infoJsonItemView, groupItemBean)
            excelLayout.addView(infoJsonItemView)
        }
        // With null or empty items no header is drawn, so the block is just the tag row or an
        // empty layout.
        if (CollectionUtils.size(items) > 0) {
            items?.forEachIndexed { index, item ->
                if (index == 0) {
                    //固定表头
                    val headerView = if (!TextUtils.isEmpty(infoMark)) {
                        // Square top edges are used here because the tag row already forms the
                        // rounded top of the block.
                        promotionCategoryDetailView("票档", "优惠内容", TYPE_TOP_RIGHT_ANGLE)
                    } else {
                        promotionCategoryDetailView("票档", "优惠内容", TYPE_TOP_ANGLE_ROUNDED)
                    }
                    excelLayout.addView(headerView)
                }
                //内容
                val itemView = if (index != items.size - 1) {
                    // Example: three items give a header, rows 0 and 1 as type 3 and row 2 as type
                    // 4; one item gives a header plus a single type 4 row.
                    promotionCategoryDetailView(item.skuName, item.displayContent, TYPE_BOTTOM_RIGHT_ANGLE)
                } else {
                    promotionCategoryDetailView(item.skuName, item.displayContent, TYPE_BOTTOM_ANGLE_ROUNDED)
                }
                excelLayout.addView(itemView)
            }
        }
        return excelLayout
    }

    /**
     * 右侧券详情
     */
    private fun handleRightOpt(infoJsonItemView: View?, groupItemBean: GroupItemBean?) {
        // Every lookup is null-safe, so a null view makes the whole method a no-op.
        val llExcelItem = infoJsonItemView?.findViewById<LinearLayout>(R.id.pic_promotion_discount_excel_item_layout)
        val rightOptTag = infoJsonItemView?.findViewById<View>(R.id.pic_promotion_discount_info_mark_block)
        val rightOptTagItem = infoJsonItemView?.findViewById<TextView>(R.id.pic_promotion_discount_info_mark_icon)
        val rightOptTagText = infoJsonItemView?.findViewById<TextView>(R.id.pic_promotion_discount_info_mark)
        val tagTv = infoJsonItemView?.findViewById<TextView>(R.id.pic_promotion_discount_excel_tag)
        val descTv = infoJsonItemView?.findViewById<TextView>(R.id.pic_promotion_discount_excel_desc)
        //是否要显示右侧按钮   右侧按钮区别于其他样式
        if (groupItemBean?.infoMark.isNullOrEmpty()) {
            rightOptTag?.visibility = View.GONE
        } else {
            rightOptTag?.visibility = View.VISIBLE
            // The item id is read now, so a later updateItemId does not change this exposure; a
            // null promotionType is sent as the text "null".
            UtTracker.instance.bindTrack(rightOptTag).setEvent("preferentialexplain", "rule").setParam("item_id", mItemId).setParam("promotionType", groupItemBean?.promotionType.toString()).commit()
            // The whole row gets a single title background, and the per-cell backgrounds are
            // cleared so they do not draw over it.
            llExcelItem?.setBackgroundResource(R.drawable.pic_promotion_discount_excel_title_bg)
            tagTv?.background = null
            descTv?.background = null

            rightOptTagText?.setText(groupItemBean?.infoMark)
            // mItemId and infoJumpUrl are read when the click happens, not when the listener is
            // set.
            rightOptTag?.setOnClickListener {
                // 优惠表格行-右侧优惠详情tag点击
                val jumpUrl = groupItemBean?.infoJumpUrl
                // With no jump URL the click does nothing and records no click event.
                if (!jumpUrl.isNullOrEmpty()) {
                    // ut
                    UtTracker.instance.newClick().setEvent("preferentialexplain", "rule").setParam("item_id", mItemId).setParam("promotionType", groupItemBean?.promotionType.toString()).commit()

                    AppEntry.session().from(itemView.context).withUrl(groupItemBean?.infoJumpUrl).toPage()
                }
            }
        }
    }


    /**
     * 优惠详情表格全局布局
     */
    private fun promotionCategoryDetailView(title: String?, desc: String?, type: Int): View {
        // Inflated without a parent, so the root has no layout params; the caller attaches it, and
        // only the inner llExcelItem gets explicit params below.
        val view = LayoutInflater.from(itemView.context).inflate(R.layout.pic_promotion_discount_excel_item, null)
        val llExcelItem = view.findViewById<LinearLayout>(R.id.pic_promotion_discount_excel_item_layout)
        val tagTv = view.findViewById<TextView>(R.id.pic_promotion_discount_excel_tag)
        val descTv = view.findViewById<TextView>(R.id.pic_promotion_discount_excel_desc)
        val rightOptTag = view.findViewById<View>(R.id.pic_promotion_discount_info_mark_block)
        // Always hidden here; only handleRightOpt can show it again for a tag row.
        rightOptTag?.visibility = View.GONE
        ViewHelper.bindText(tagTv, title)
        ViewHelper.bindText(descTv, desc)
        // Data rows (types 3 and 4) keep wrap_content height; the three top types set a fixed
        // 36dp.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A type outside 0 to 4 keeps the inflated layout's default styling.
        when (type) {
            TYPE_TOP_ANGLE_ROUNDED_SINGLE_DESC -> {
                // Only the description cell gets a background here, so the tag cell in this row
                // has none.
                descTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_title_bg)
                descTv.setTextColor(Color.parseColor("#2E333E"))
                tagTv.setTextColor(Color.parseColor("#2E333E"))
                descTv.paint.isFakeBoldText = true
                tagTv.paint.isFakeBoldText = true
                layoutParams.height = DensityUtil.dpToPx(itemView.context, 36f)
            }
            TYPE_TOP_ANGLE_ROUNDED -> {
                tagTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_header_bg1)
                descTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_header_bg2)
                descTv.setTextColor(Color.parseColor("#2E333E"))
                tagTv.setTextColor(Color.parseColor("#2E333E"))
                descTv.paint.isFakeBoldText = true
                tagTv.paint.isFakeBoldText = true
                layoutParams.height = DensityUtil.dpToPx(itemView.context, 36f)
            }
            TYPE_TOP_RIGHT_ANGLE -> {
                tagTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_header_bg3)
                descTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_header_bg3)
                descTv.setTextColor(Color.parseColor("#2E333E"))
                tagTv.setTextColor(Color.parseColor("#2E333E"))
                descTv.paint.isFakeBoldText = true
                tagTv.paint.isFakeBoldText = true
                layoutParams.height = DensityUtil.dpToPx(itemView.context, 36f)
            }
            TYPE_BOTTOM_RIGHT_ANGLE -> {
                tagTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_item_bg)
                descTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_item_bg)
                descTv.setTextColor(Color.parseColor("#69717C"))
                tagTv.setTextColor(Color.parseColor("#69717C"))
                descTv.paint.isFakeBoldText = false
                tagTv.paint.isFakeBoldText = false
            }
            TYPE_BOTTOM_ANGLE_ROUNDED -> {
                tagTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_bottom_item_bg1)
                descTv.setBackgroundResource(R.drawable.pic_promotion_discount_excel_bottom_item_bg2)
                descTv.setTextColor(Color.parseColor("#69717C"))
                tagTv.setTextColor(Color.parseColor("#69717C"))
                descTv.paint.isFakeBoldText = false
                tagTv.paint.isFakeBoldText = false
            }
        }
        llExcelItem.layoutParams = layoutParams
        return view
    }

    /**
     * A null bean hides the whole row instead of showing stale content from a recycled holder.
     */
    fun handleView(bean: PromotionGroupBean?) {
        if (bean != null) {
            itemView.visibility = View.VISIBLE
            title.paint.isFakeBoldText = true
            ViewHelper.bindText(title, bean.promotionGroupTypeDesc)
            // Required because holders are reused; without it, blocks from a previous bind would
            // pile up under the new ones.
            llExcelView.removeAllViews()
            if (CollectionUtils.size(bean.promotionList) > 0) {
                bean.promotionList?.forEachIndexed { index, promotionItem ->
                    //绘制一个优惠项
                    val excelView = drawExcelLine(promotionItem, promotionItem.promotionCategoryDetails)
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Adds a 9dp gap above every block except the first, so there are gaps only
                    // between blocks.
                    if (index != 0) {
                        lp.topMargin = DensityUtil.dpToPx(itemView.context, 9f)
                    }
                    llExcelView.addView(excelView, lp)
                }
            }
        } else {
            itemView.visibility = View.GONE
        }
    }

    /**
     * Call this before handleView, because handleRightOpt reads the stored id when it binds
     * exposure tracking.
     */
    fun updateItemId(itemId: String?) {
        mItemId = itemId
    }

}
