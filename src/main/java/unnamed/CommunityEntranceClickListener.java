/*
 * Forwards a click to one of two static handlers on CommunityMarketingAndActivityItem.ViewHolder,
 * passing the holder, the entrance model and the clicked view. All three are captured at
 * construction. The int chosen when the listener is built fixes the target for the listener's
 * whole lifetime.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityMarketingAndActivityItem;
import com.taobao.movie.android.app.presenter.community.CommunityActivityEntranceVO;

public final class CommunityEntranceClickListener implements View.OnClickListener {
    // Selects which view holder click handler onClick() forwards to
    public final int switching_field;
    public final CommunityActivityEntranceVO entrance;
    public final CommunityMarketingAndActivityItem.ViewHolder viewHolder;

    public CommunityEntranceClickListener(CommunityMarketingAndActivityItem.ViewHolder viewHolder, CommunityActivityEntranceVO communityActivityEntranceVO, int i) {
        this.switching_field = i;
        this.viewHolder = viewHolder;
        this.entrance = communityActivityEntranceVO;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A value of 0 goes to onWatchTeamListClick. Any other value, including negatives, falls
        // to onWatchTeamDetailClick.
        switch (this.switching_field) {
            case 0:
                CommunityMarketingAndActivityItem.ViewHolder.onWatchTeamListClick(this.viewHolder, this.entrance, view);
                return;
            default:
                CommunityMarketingAndActivityItem.ViewHolder.onWatchTeamDetailClick(this.viewHolder, this.entrance, view);
                return;
        }
    }
}
