/*
 * Click listener for the header's fans entry: while the owning header's fragment is non-null and
 * added, it logs a Followers_Click event, clears the fans-tab red point, then navigates to the
 * fans page without a bundle.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.os.Bundle;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;

class ProfileHeaderView63$2 implements View.OnClickListener {
    final ProfileHeaderView63 owner;

    ProfileHeaderView63$2(ProfileHeaderView63 profileheaderview63) {
        owner = profileheaderview63;
    }

    @Override
    public void onClick(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The steps run in the same order as the following listener: track, clear the badge, then
        // navigate.
        if (owner.fragment != null && owner.fragment.isAdded()) {
            owner.fragment.onUTButtonClick("Followers_Click");
            RedPointUtil.clearRedPoint("TBMOVIE_TAB_FANS");
            MovieNavigator.navigate(owner.fragment.getBaseActivity(), "fans", ((Bundle) (null)));
        }
    }
}
