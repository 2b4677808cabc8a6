/*
 * Result listener for a user profile request; a successful result is cast to UserProfile and used
 * to show or hide the fragment's member coupon banner.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.profile.model.UserProfile;

class FilmListModeFragment$10 extends MtopResultSimpleListener
{

    FilmListModeFragment$10(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onSuccess(Object obj)
    {
        bindCouponProfile((UserProfile)obj);
    }

    public void bindCouponProfile(UserProfile userProfile)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        // Nothing happens once the fragment is detached or has no activity, so a reply that
        // arrives after the screen is gone does not touch its views.
        if (fragment.isAdded() && fragment.getBaseActivity() != null)
        {
            // A null profile, a null level result or an empty homeProfitDesc hides the banner.
            // Otherwise the banner is filled with that description, the user's nickname and the
            // user's icon.
            if (userProfile == null || userProfile.userLevelForMtopResult == null || TextUtils.isEmpty(userProfile.userLevelForMtopResult.homeProfitDesc))
                fragment.hideCoupon();
            else
            if (userProfile != null && userProfile.userLevelForMtopResult != null && !TextUtils.isEmpty(userProfile.userLevelForMtopResult.homeProfitDesc))
                fragment.couponShowView.updateInfo(userProfile.userLevelForMtopResult.homeProfitDesc, userProfile.userNick, userProfile.userIcon);
        }
    }

    final FilmListModeFragment fragment;
}
