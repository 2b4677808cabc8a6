/*
 * A concrete banner that sends UtTracker control hits for show and click under utPageName, each
 * passing the selected banner's mcardDetailUrl. Both hooks read memberCardMo, so they assume
 * setMemberCardInfo has already selected a banner.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.UtTracker;

/**
 *
 * 影票会员营销横幅
 *
 */
public class MemberCardBannerItem extends MemberCardBannerBaseItem {

    public MemberCardBannerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onUTBannerClick() {
        UtTracker.sendControlHit(utPageName,"Page_ScheduleListView_CinemaCard_Bottom-ITEM_CLICK", new String[]{memberCardMo.mcardDetailUrl});
    }

    @Override
    protected void onUTMemCardShow(String msg) {
        UtTracker.sendControlHit(utPageName,"Page_ScheduleListView_CinemaCard_Bottom-SHOW",new String[]{memberCardMo.mcardDetailUrl});
    }
}
