/*
 * Variant of the member card that reuses all of the parent's binding and greeting logic. It adds a
 * member-center button whose rounded light background is reapplied on every bind.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.member

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.ColorUtils
import com.taobao.movie.android.utils.ScreenUtil
import com.taobao.movie.android.utils.ShapeUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class MemberBenefitEmptyViewHolder(itemView: View) : HomeMemberInfoViewHolder(itemView) {

    private val btnMemberCenter: TextView
    private val ivBack: MoImageView


    init {
        btnMemberCenter = itemView.findViewById(R.id.btn_member_center)
        ivBack = itemView.findViewById(R.id.iv_back)
    }

    /**
     * super runs first, so the avatar, name, greeting and colors are bound before the 11dp-radius
     * background is set on btnMemberCenter. The background is rebuilt on each bind.
     */
    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        ShapeUtil.create()
            .cornerRadius(ScreenUtil.dp2px(11f))
            .solidColor(ColorUtils.getColor(R.color.color_tpp_primary_50_white))
            .into(btnMemberCenter)
    }
}
