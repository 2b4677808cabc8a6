package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.ui.article.view.MoPageIndicatorView;
import com.taobao.movie.android.app.ui.article.view.OscarPageIndicatorTabView;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

/**
 * Tab switch of the ticket detail code block ("qr_ticket" / "qr_gb", the tab model's subtitle):
 * any tap first shows the whole code, then the selected tab's guide and code are shown and the
 * tab click is tracked ("1" for the gb tab, "0" otherwise).
 */
public final class TicketTabSelectedListener implements MoPageIndicatorView.OnTabSelectedListener {
    final TicketDetailItem item;
    final TicketDetailItem.TicketViewHolder holder;
    final TicketDetailMo ticketDetailMo;
    final String ticketCountText;

    public TicketTabSelectedListener(TicketDetailItem item, TicketDetailItem.TicketViewHolder holder, TicketDetailMo ticketDetailMo, String ticketCountText) {
        this.item = item;
        this.holder = holder;
        this.ticketDetailMo = ticketDetailMo;
        this.ticketCountText = ticketCountText;
    }

    @Override
    public void onTabSelected(int position, OscarPageIndicatorTabView.OscarTabModel tabMo, View selectedTabView) {
        TicketDetailItem.triggerCollapse(item);
        if (holder == null || item.data == null || tabMo == null) {
            return;
        }
        TicketDetailItem.setCurrentTab(item, tabMo.subtitle);
        String currentTab = TicketDetailItem.getCurrentTab(item);
        TicketDetailItem.refreshGuideView(item, currentTab);
        TicketDetailItem.refreshQrCodeView(item, currentTab, (TicketDetailMo) item.data, item.ticketCountText);
        UtTracker2.trackControl("QRCodeTabClick", "type", TextUtils.equals(currentTab, "qr_gb") ? "1" : "0");
    }
}
