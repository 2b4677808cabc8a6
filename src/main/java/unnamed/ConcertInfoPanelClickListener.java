/*
 * Routes clicks on a ConcertInfoPanel to one of three static panel handlers, chosen by the type
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ConcertInfoPanel;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.PosterLoadListener;

public final class ConcertInfoPanelClickListener implements View.OnClickListener {
    public final int type;
    public final ConcertInfoPanel panel;

    /**
     * Both switch branches store the same panel, so the type only matters later in onClick.
     */
    public ConcertInfoPanelClickListener(ConcertInfoPanel concertInfoPanel, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.panel = concertInfoPanel;
                return;
            default:
                this.panel = concertInfoPanel;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ConcertInfoPanel concertInfoPanel = this.panel;
        // Type 0 shows tips, type 1 handles the discount click, and any other value, not just 2,
        // falls through to the poster click handler.
        switch (i) {
            case 0:
                ConcertInfoPanel.showTips(concertInfoPanel, view);
                return;
            case 1:
                ConcertInfoPanel.handleDiscountClick(concertInfoPanel, view);
                return;
            default:
                PosterLoadListener.handlePosterClick(concertInfoPanel, view);
                return;
        }
    }
}
