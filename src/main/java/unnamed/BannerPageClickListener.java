/*
 * Handles a tap on a banner page after a successful payment: it opens the tapped item's action
 * URL, records a banner-click event for the fragment's city code, and reports a "Banner" button
 * click to the base activity.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.fragment.OrderingResultSuccessDrawBaseFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.integration.CommonConstants;

public class BannerPageClickListener implements BannerView.OnPageClickListener{
    final OrderingResultSuccessDrawBaseFragment.BannerMtopResultListener listener;

    public BannerPageClickListener(OrderingResultSuccessDrawBaseFragment.BannerMtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageClick(int position) {
        // Nothing happens when isListEmpty reports the data list empty or the entry at the tapped
        // position is null, so a tap on a page without data is ignored.
        if (!StringUtils4.isListEmpty(listener.data)
                && listener.data.get(position) != null) {
            MovieNavigator.handleUrlSimple(listener.fragment.getHostActivity(), listener.data.get(position)
                    .actionUrl);
            TrackLogger.trackBannerClick(listener.fragment.cityCode,
                    CommonConstants.AdvertiseCode.ORDER_PAY_SUCCESS_BANNER.toString(),
                    listener.data.get(position)
                            .id);
            listener.fragment.getBaseActivity().onUTButtonClick("Banner");
        }
    }
}
