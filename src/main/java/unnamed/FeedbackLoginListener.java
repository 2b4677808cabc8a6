/*
 * Login result handler for the feedback entry. It builds the feedback page URL from the chosen
 * path and opens it through MovieNavigator.
 */
package unnamed;

import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;
import com.taobao.movie.android.common.scheme.MovieNavigator;

class FeedbackLoginListener implements LoginExtService.OnLoginResultInterface {

    final FeedbackItem owner;
    final String tab;

    FeedbackLoginListener(FeedbackItem feedbackItem, String path) {
        owner = feedbackItem;
        tab = path;
    }

    @Override
    public void OnResultStatus(int status) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only status 0 opens the page. The path becomes the last segment of the /h5/m/ route, and
        // the query carries the configured product id and the current network type.
        if (status == 0) {
            String url = "https://" + CommonConstants.CONFIG_XIANZHI_HOST + "/h5/m/" + tab + "?productId=" + CommonConstants.CONFIG_XIANZHI_PRODUCT_ID + "&source=Wireless&networkType=" + NetworkUtils2.getNetworkType(owner.activity);
            MovieNavigator.handleUrlWithTitleFlag(owner.activity, url, "\u610f\u89c1\u53cd\u9988", false);
        }
    }
}
