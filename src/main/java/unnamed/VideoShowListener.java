package unnamed;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.ui.VideoFrame;

/**
 * The live room fragment's video shown: logs it with the room once its detail is loaded.
 */
public class VideoShowListener implements VideoFrame.ShowListener {
    private final TaoLiveVideoFragment fragment;

    public VideoShowListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow() {
        if (fragment.mLiveDetailData != null && fragment.mLiveDetailData.broadCaster != null) {
            TBS.Adv.ctrlClicked(CT.Button, "Show_Wohaoka",
                    "account_id=" + fragment.mLiveDetailData.broadCaster.accountId,
                    "feed_id=" + fragment.mLiveDetailData.id);
        }
    }
}
