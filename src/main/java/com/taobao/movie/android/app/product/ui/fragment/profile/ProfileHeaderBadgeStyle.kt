/*
 * Supplies the badge styling for the profile header. The badge background depends on the message
 * count. Drawables are loaded only while the header item's fragment is attached, and null is
 * returned when it is not.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.alipay.mobile.mpass.badge.ui.BadgeView
import com.taobao.movie.android.home.R
import unnamed.ResourceUtils
import unnamed.UiUtils

class ProfileHeaderBadgeStyle(private val headerItem: ProfileHeaderItem) : BadgeView.StyleDelegate {

    override fun getBgDrawable(style: String, num: Int): Drawable? {
        return if (ProfileHeaderItem.getFragment(headerItem).isAdded) {
            // Counts below 100 get the red dot background. For example, 99 uses it, while 100
            // switches to the more-messages drawable.
            if (num < 100) {
                ResourceUtils.getDrawable(R.drawable.red_point_bg)
            } else {
                ResourceUtils.getDrawable(R.drawable.white_point_more_msg)
            }
        } else null
    }

    override fun getTextDpSize(): Int {
        return 8
    }

    override fun getTextColor(): Int {
        return if (ProfileHeaderItem.getFragment(headerItem).isAdded) {
            R.color.white
        } else {
            Color.WHITE
        }
    }

    override fun getRedPointDrawable(): Drawable? {
        return if (UiUtils.isFragmentAttached(ProfileHeaderItem.getFragment(headerItem))) {
            // A failed drawable lookup is swallowed and yields null instead of propagating to the
            // badge view.
            try {
                ResourceUtils.getDrawable(R.drawable.message_redpoint)
            } catch (e: Exception) {
                null
            }
        } else null
    }
}
