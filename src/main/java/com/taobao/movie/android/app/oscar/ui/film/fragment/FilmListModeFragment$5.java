/*
 * Check button listener for the member coupon banner. It is built with the profile that filled the
 * banner and the cache key that records the banner as handled.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.MovieCacheSet;

class FilmListModeFragment$5
    implements android.view.View.OnClickListener
{

    FilmListModeFragment$5(FilmListModeFragment filmlistmodefragment, UserProfile userprofile, String s)
    {
        fragment = filmlistmodefragment;
        profile = userprofile;
        cacheKey = s;
    }

    public void onClick(View view)
    {
        String s;
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        // The fcodeUrl entry is opened only when the level result, its extendFeatures map and the
        // URL are all present. Without them the click still marks the key and hides the banner.
        if (profile.userLevelForMtopResult != null && profile.userLevelForMtopResult.extendFeatures != null)
        {
            s = profile.userLevelForMtopResult.extendFeatures.get("fcodeUrl");
            if (!TextUtils.isEmpty(s))
                MovieNavigator.handleUrlDefault(fragment.getContext(), s);
        }
        // The key is set to true whether or not navigation happened. The click is tracked only
        // while the fragment is added, yet hideCoupon runs regardless.
        MovieCacheSet.getInstance().putBoolean2(cacheKey, true);
        if (fragment != null && fragment.isAdded())
            fragment.onUTButtonClick("MemberPromptsCoupon_Check");
        fragment.hideCoupon();
    }

    final String cacheKey;
    final FilmListModeFragment fragment;
    final UserProfile profile;
}
