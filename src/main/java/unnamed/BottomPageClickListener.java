/*
 * Routes a view click to one of four static handlers on BottomViewPage, passing the page and the
 * clicked view; the action code fixed at construction picks the handler, so one class serves
 * several views.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.BottomViewPage;

public final class BottomPageClickListener implements View.OnClickListener {
    public final int action;

    public final BottomViewPage page;

    public BottomPageClickListener(BottomViewPage bottomViewPage, int i) {
        this.action = i;
        this.page = bottomViewPage;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                BottomViewPage.onFirstViewClick(this.page, view);
                return;
            case 1:
                BottomViewPage.onSecondViewClick(this.page, view);
                return;
            case 2:
                BottomViewPage.onThirdViewClick(this.page, view);
                return;
            // Codes other than 0, 1 and 2, negatives included, reach the fourth handler.
            default:
                BottomViewPage.onFourthViewClick(this.page, view);
                return;
        }
    }
}
