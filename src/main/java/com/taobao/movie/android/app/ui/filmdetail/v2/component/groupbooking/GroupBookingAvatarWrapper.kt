/*
 * Binds one group-booking member model to a recycler item whose root view is a single image.
 * initView keeps that root only when it is a MoImageView. bindData then sets the item's left
 * margin by position and shows either a fixed "add" icon or the member's avatar URL.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.morecyclerview.base.MoBaseViewHolderWrapper

/**
 * 拼团人员头像 wrapper 类
 */
class GroupBookingAvatarWrapper(context: Context) :
    MoBaseViewHolderWrapper<GroupBookingAvatarModel>(context) {

    /**
     * Stays null when the inflated root is not a MoImageView, and bindData then changes nothing.
     */
    var avatarView: MoImageView? = null

    /**
     * 子类实现获取item的布局资源id
     */
    override fun getItemLayoutResId(): Int {
        return R.layout.view_group_booking_member
    }

    /**
     * 子类实现初始化view
     *
     * @param view
     */
    override fun initView(view: View?) {
        if (view is MoImageView) {
            avatarView = view
        }
    }

    override fun bindData(model: GroupBookingAvatarModel?, position: Int) {
        model?.let {
            avatarView?.let {
                // A missing viewMarginLeft counts as 0.
                val viewMarginLeft = model.viewMarginLeft ?: 0
                (avatarView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                    if (position == 0) {
                        // The first item gets the offset only when firstNeedOffset is true. For
                        // example, with viewMarginLeft 12 and firstNeedOffset null, position 0
                        // gets 0 and later positions get 12. Margins are set only when the layout
                        // params are MarginLayoutParams.
                        layoutParams.setMargins(
                            if (model.firstNeedOffset == true) viewMarginLeft else 0,
                            0,
                            0,
                            0
                        )
                    } else {
                        layoutParams.setMargins(viewMarginLeft, 0, 0, 0)
                    }
                }
                // Type 0 shows the fixed add drawable. Any other type, including null, loads the
                // avatar URL.
                if (model.type == 0) {
                    avatarView?.setImageResource(R.drawable.group_booking_add)
                } else {
                    avatarView?.setUrl(model.avatar)
                }
            }
        }
    }
}
