/*
 * Handles a debounced tap on the profile nickname/avatar tip. It opens the profile page, hides the
 * tip, and then reports a member-change event carrying the result and user level captured at
 * construction.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import unnamed.LogUtil

class ProfileNickTipClickTrack(
    private val headerItem: ProfileHeaderItem,
    private val holder: ProfileHeaderItem.ViewHolder,
    private val memberChangeResult: MemberChangeResultVO,
    private val userLevel: String
) : DebounceClickListener() {

    override fun onClicked(v: View) {
        // Once the fragment is no longer added, the tap does nothing: there is no navigation, no
        // hiding and no event.
        if (!ProfileHeaderItem.getFragment(headerItem).isAdded) {
            return
        }
        MovieNavigator.gotoActionAuto(
            ProfileHeaderItem.getFragment(headerItem).getContext(), "myprofile", null
        )
        // The cast and both visibility changes share one try. If the fragment is not a
        // ProfileFragment, the tip views stay visible and only a debug log is written. The
        // member-change event below is still sent either way.
        try {
            (ProfileHeaderItem.getFragment(headerItem) as ProfileFragment).setShowNickTip(false)
            holder.nickAvatarBackView.setVisibility(View.GONE)
            holder.nickAvatarContainer.setVisibility(View.GONE)
        } catch (e: Exception) {
            LogUtil.d("nickAvatarBackView", e)
        }

        ProfileHeaderItem.onMemberChanged(
            headerItem, "SetAvatorNickTipDetailClick",
            memberChangeResult, userLevel
        )
    }
}
