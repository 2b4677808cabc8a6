/*
 * Login callback that opens the feedback web page after the login flow reports its status.
 */
package unnamed;

import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.LoginExtService;

class FeedbackLoginListener2 implements LoginExtService.OnLoginResultInterface {
    final MarketRemindDialog dialog;

    FeedbackLoginListener2(MarketRemindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void OnResultStatus(int status) {
        // Only status 0 opens the page. Any other status does nothing.
        if (status == 0) {
            String productId = CommonConstants.CONFIG_XIANZHI_PRODUCT_ID;
            String host = CommonConstants.CONFIG_XIANZHI_HOST;
            String netType = NetworkUtils2.getNetworkType(dialog.context);
            // The URL combines the configured host and product id with a fixed source of Wireless
            // and the current network type.
            String url = "https://" + host + "/h5/m/feedbacks?productId=" + productId + "&source="
                    + "Wireless" + "&networkType=" + netType;
            ActionRouter.handleUrlWithTitle(dialog.context, url, "意见反馈", false);
            // Feedback event code 1 marks the feedback choice. The market choice uses 0 and "don't
            // remind" uses 2.
            EventTracker.trackAppstoreFeedback(1, "", "");
        }
    }
}
