/*
 * Shows a user avatar with a member-level badge on top of it, inflated from one layout. initIcon
 * sets the avatar URL and the badge state for a given user. setIconSize resizes the avatar
 * container and the badge from a width in dp. The two methods can be called in either order.
 */
package com.taobao.movie.android.app.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.UserVO
import unnamed.DensityUtil
import unnamed.VipBadgeStyler

class UserIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var userIconView: SimpleDraweeView
    var userLevelIcon: ImageView
    var userIconContainer: ConstraintLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.user_icon_layout, this, true)
        userIconView = view.findViewById(R.id.user_icon)
        userLevelIcon = view.findViewById(R.id.user_level)
        userIconContainer = view.findViewById(R.id.user_icon_container)
    }

    fun initIcon(vo: UserVO?, level: Boolean = true) {
        if (vo == null) {
            // INVISIBLE keeps the badge's space; the avatar is cleared.
            userIconView.setUrl("")
            userLevelIcon.visibility = View.INVISIBLE
            return
        }
        // A null avatar is passed as an empty URL, the same value the null-user path uses to clear
        // the image.
        userIconView.setUrl(vo.avatar ?: "")
        if (level) {
            VipBadgeStyler.applyUserLevelIcon(vo.unionMemberLevel, userLevelIcon, UserInfoScene.USER_INFO_SCENE_DEFAULT)
        } else {
            // GONE here, unlike INVISIBLE for a null user, so the badge also gives up its space
            // when the level is turned off.
            userLevelIcon.visibility = View.GONE
        }
    }


    /**
     * 根据传入的 dp 宽度设置头像容器和等级图标的尺寸
     */
    fun setIconSize(width: Int) {
        val _width = DensityUtil.dp2px(width)
        // Example: 80dp at density 2 gives 160px wide, and 160 × 1.06 = 169.6 is truncated to
        // 169px high.
        val height = (_width * 1.06f).toInt()
        // 设置用户Icon容器View的宽高
        val iconContainerParams = userIconContainer.layoutParams
        iconContainerParams.width = _width
        iconContainerParams.height = height
        // The params are assigned back so that the view lays itself out again with the new size.
        userIconContainer.layoutParams = iconContainerParams
        // 设置用户Icon上VIP Icon
        val levelIconParams = userLevelIcon.layoutParams as? ViewGroup.MarginLayoutParams
        // If the badge's params are not MarginLayoutParams, the badge keeps its current size and
        // margin.
        levelIconParams?.apply {
            // The badge is a square of 36/80 of the width, using integer division. A 160px width
            // gives a 72px badge and a bottom margin of 9px (9.6 truncated).
            val levelIconWidth = _width * 36 / 80
            levelIconParams.height = levelIconWidth
            levelIconParams.width = levelIconWidth
            levelIconParams.bottomMargin = (_width * 0.06f).toInt()
        }
    }
}
