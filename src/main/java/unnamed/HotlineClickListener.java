package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.HotlineItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;

/**
 * Click handler for the ticket detail hotline item that opens the help center URL and then reports
 * the click through the fragment's onUTButtonClick.
 */
public class HotlineClickListener implements View.OnClickListener {
    final HotlineItem item;

    public HotlineClickListener(HotlineItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String helpUrl = TicketUtils.getHelpUrl();
        // A fixed help page is used when the configured help URL is null or empty.
        if (TextUtils.isEmpty(helpUrl)) {
            helpUrl = "http://www.help.example/market/dianying/help-detail.php";
        }
        MovieNavigator.handleUrlWithTitleFlag(HotlineItem.getFragment(item).getActivity(), helpUrl, "帮助中心", false);
        HotlineItem.getFragment(item).onUTButtonClick("TicketDetail_HotlineItem");
    }
}
