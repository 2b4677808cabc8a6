/*
 * Deferred navigation step that opens the given URL from the given activity through
 * MovieNavigator. OrderingPayResultHandler posts it to the main looper after a payment result.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.app.Activity;

class OpenBuyResultRunnable implements Runnable {
    private final OrderingPayResultHandler outer;
    final Activity activity;
    final String url;

    OpenBuyResultRunnable(OrderingPayResultHandler orderingPayResultHandler, Activity activity, String url) {
        outer = orderingPayResultHandler;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        MovieNavigator.handleUrlWithFlag(this.activity, this.url, false);
    }
}
