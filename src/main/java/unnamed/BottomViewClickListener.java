/*
 * One click listener class serves four buttons of a bottom view page. The type passed at
 * construction picks which static page handler receives the click, and both the page and the
 * clicked view are passed on.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.BottomViewPage;

public final class BottomViewClickListener implements View.OnClickListener {
    public final int type;
    public final BottomViewPage page;

    public BottomViewClickListener(BottomViewPage bottomViewPage, int i) {
        this.type = i;
        this.page = bottomViewPage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BottomViewPage.onCalendarRemindClick(this.page, view);
                return;
            case 1:
                BottomViewPage.onTimerStrategyClick(this.page, view);
                return;
            case 2:
                BottomViewPage.onPreBuyStrategyClick(this.page, view);
                return;
            // Any type other than 0, 1 or 2 routes to the prompt-strategy handler.
            default:
                BottomViewPage.onPreBuyPromptStrategyClick(this.page, view);
                return;
        }
    }
}
