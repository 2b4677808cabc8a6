package unnamed;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;

/**
 * The live room's goods list tracking: logs the action with the item and the room; nothing before the room's detail is loaded.
 */
public class ProductTrackListener implements GoodsPackagePopupWindow.OnTrackListener {
    private final TaoLiveVideoActivity activity;

    public ProductTrackListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrack(String action, long id) {
        if (activity.mLiveDetailData != null && activity.mLiveDetailData.broadCaster != null) {
            TBS.Adv.ctrlClicked(CT.Button, action, "item_id=" + id, "accounttype=" + activity.mAccountType,
                    "feed_id=" + activity.mLiveDetailData.id,
                    "account_id=" + activity.mLiveDetailData.broadCaster.accountId,
                    "feedtype=" + activity.mLiveDetailData.type);
        }
    }
}
