/*
 * A Runnable that calls TabManager.refreshSelectedTab on its manager when index is 0, and
 * TabManager.resetScrollLock for any other index, including negative ones.
 */
package unnamed;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.TabManager;

public final class TabSwitchRunnable implements Runnable {
    public final int index;
    public final TabManager tabManager;

    public TabSwitchRunnable(TabManager tabManager, int i) {
        this.index = i;
        this.tabManager = tabManager;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                TabManager.refreshSelectedTab(this.tabManager);
                return;
            default:
                TabManager.resetScrollLock(this.tabManager);
                return;
        }
    }
}
