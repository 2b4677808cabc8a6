/*
 * Links a live video frame's show callback to the activity. On each show it reads the activity's
 * detail data and, when both the detail and its broadcaster are present, sends one hit carrying
 * the account id and the feed id.
 */
package unnamed;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.ui.VideoFrame;

/**
 * The live room's video shown: logs it with the room once its detail is loaded.
 */
public class VideoFrameShowListener implements VideoFrame.ShowListener {
    private final TaoLiveVideoActivity activity;

    public VideoFrameShowListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // A show that comes before the detail or its broadcaster is set goes unlogged, and nothing
        // is kept to log it later.
        if (activity.mLiveDetailData != null && activity.mLiveDetailData.broadCaster != null) {
            TBS.Adv.ctrlClicked(CT.Button, "Show_Wohaoka",
                    "account_id=" + activity.mLiveDetailData.broadCaster.accountId,
                    "feed_id=" + activity.mLiveDetailData.id);
        }
    }
}
