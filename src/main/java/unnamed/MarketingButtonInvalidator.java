/*
 * A Runnable that calls invalidate on the given marketing button each time it runs.
 */
package unnamed;

import com.taobao.movie.android.app.home.widget.HomeMarketingButton;

public class MarketingButtonInvalidator implements Runnable {

    final HomeMarketingButton button;

    public MarketingButtonInvalidator(HomeMarketingButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.invalidate();
    }
}
