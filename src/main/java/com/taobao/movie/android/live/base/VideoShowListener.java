/*
 * Logs a TBS button event named Show_Wohaoka each time the video frame reports it is shown, tagged
 * with the broadcaster account id and feed id.
 */
package com.taobao.movie.android.live.base;

import com.pnf.dex2jar2;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.ui.VideoFrame;

class VideoShowListener implements VideoFrame.ShowListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    VideoShowListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onShow() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        // No event is sent while detail data or broadcaster is missing, and a skipped show is not
        // sent later.
        if (fragment.mLiveDetailData != null && fragment.mLiveDetailData.broadCaster != null) {
            // Arguments are key=value strings; account 7 and feed 9, for example, give
            // "account_id=7" and "feed_id=9".
            TBS.Adv.ctrlClicked(CT.Button, "Show_Wohaoka",
                    new String[] {(new StringBuilder("account_id=")).append(fragment.mLiveDetailData.broadCaster.accountId).toString(), (new StringBuilder("feed_id=")).append(fragment.mLiveDetailData.id).toString()
                    });
        }
    }
}
