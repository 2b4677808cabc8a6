/*
 * Renders the rank list header from a RankListHeaderBean. The title is set from the bean's name. A
 * background drawable is chosen from the numeric type. The description line is built from desc and
 * updateDesc. The three views are looked up once, in the init block, and reused on every bind.
 */
package com.alibaba.pictures.bricks.component.rank

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.rank.bean.RankListHeaderBean
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class RankListHeaderView(itemView: View) :
    AbsView<GenericItem<ItemValue>, RankListHeaderModel, RankListHeaderPresent>(itemView),
    RankListHeaderContract.View {

    private val mTitleTv: TextView?
    private var mBgImg: ImageView
    private val mDescTv: TextView?

    fun bindView(headerBean: RankListHeaderBean) {
        mTitleTv?.text = headerBean.name
        val type = headerBean.type
        // Only 99, 2 and 3 have their own backgrounds; any other type, such as 1 or 0, falls back
        // to the top background.
        val resId = when (type) {
            99 -> R.drawable.bricks_ranklist_header_bg_repro
            2 -> R.drawable.bricks_ranklist_header_bg_new
            3 -> R.drawable.bricks_ranklist_header_bg_hiscore
            else -> R.drawable.bricks_ranklist_header_bg_top
        }
        mBgImg.setImageResource(resId)
        var text = ""
        // For example, desc "A" with updateDesc "B" gives "A | B". Only one of them gives that
        // value alone. Neither gives "", which clears any earlier text.
        if (!TextUtils.isEmpty(headerBean.desc) && !TextUtils.isEmpty(headerBean.updateDesc)) {
            text = headerBean.desc + " | " + headerBean.updateDesc
        } else if (!TextUtils.isEmpty(headerBean.desc)) {
            text = headerBean.desc?:""
        } else if (!TextUtils.isEmpty(headerBean.updateDesc)) {
            text = headerBean.updateDesc?:""
        }
        mDescTv?.text = text
    }

    /**
     * The init block runs after the property declarations, so these fields are set before bindView
     * can be called.
     */
    init {
        mBgImg = itemView.findViewById(R.id.header_image)
        mTitleTv = itemView.findViewById(R.id.tv_title)
        mDescTv = itemView.findViewById(R.id.tv_desc)
    }
}
