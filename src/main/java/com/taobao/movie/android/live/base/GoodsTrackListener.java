/*
 * Forwards goods popup tracking events to TBS as button clicks, tagged with the item id and the
 * current feed and account.
 */
package com.taobao.movie.android.live.base;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;

class GoodsTrackListener implements GoodsPackagePopupWindow.OnTrackListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    GoodsTrackListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onTrack(String s, long l) {
        // Skips the event when detail data or broadcaster is missing, since the arguments read
        // fields of both.
        if (fragment.mLiveDetailData != null && fragment.mLiveDetailData.broadCaster != null) {
            // Arguments are key=value strings; item 42, for example, yields "item_id=42", followed
            // by accounttype, feed_id, account_id and feedtype taken from the fragment.
            TBS.Adv.ctrlClicked(CT.Button, s,
                    new String[] {"item_id=".concat(String.valueOf(l)), (new StringBuilder("accounttype=")).append(fragment.mAccountType).toString(), (new StringBuilder("feed_id=")).append(fragment.mLiveDetailData.id).toString(),
                            (new StringBuilder("account_id=")).append(fragment.mLiveDetailData.broadCaster.accountId).toString(), (new StringBuilder("feedtype=")).append(fragment.mLiveDetailData.type).toString()
                    });
        }
    }
}
