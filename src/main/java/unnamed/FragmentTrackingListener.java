package unnamed;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;

/**
 * The live room fragment's goods list tracking: logs the action with the item and the room; nothing before the room's detail is loaded.
 */
public class FragmentTrackingListener implements GoodsPackagePopupWindow.OnTrackListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentTrackingListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTrack(String action, long id) {
        if (fragment.mLiveDetailData != null && fragment.mLiveDetailData.broadCaster != null) {
            TBS.Adv.ctrlClicked(CT.Button, action, "item_id=" + id, "accounttype=" + fragment.mAccountType,
                    "feed_id=" + fragment.mLiveDetailData.id,
                    "account_id=" + fragment.mLiveDetailData.broadCaster.accountId,
                    "feedtype=" + fragment.mLiveDetailData.type);
        }
    }
}
