/*
 * Routes a click on an artist row to one of two static handlers on
 * VhCreatorArtistsInfo.ArtistsHolder, chosen by a kind fixed at construction. The holder, item
 * bean and artists info captured here are passed through unchanged, together with the clicked
 * View.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoItemBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorArtistsInfo;

public final class ArtistClickListener implements View.OnClickListener {
    public final int kind;
    public final VhCreatorArtistsInfo.ArtistsHolder holder;
    public final ProjectArtistsInfoItemBean itemBean;
    public final ProjectArtistsInfoBean artistsInfo;

    /**
     * The kind comes last in the argument list even though it is the first field, so callers pass
     * holder, item, info, then kind.
     */
    public ArtistClickListener(VhCreatorArtistsInfo.ArtistsHolder artistsHolder, ProjectArtistsInfoItemBean projectArtistsInfoItemBean, ProjectArtistsInfoBean projectArtistsInfoBean, int i) {
        this.kind = i;
        this.holder = artistsHolder;
        this.itemBean = projectArtistsInfoItemBean;
        this.artistsInfo = projectArtistsInfoBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 goes to onProfileClick; every other value, negatives included, goes to
        // onFollowClick.
        switch (this.kind) {
            case 0:
                VhCreatorArtistsInfo.ArtistsHolder.onProfileClick(this.holder, this.itemBean, this.artistsInfo, view);
                return;
            default:
                VhCreatorArtistsInfo.ArtistsHolder.onFollowClick(this.holder, this.itemBean, this.artistsInfo, view);
                return;
        }
    }
}
