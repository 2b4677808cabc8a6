package unnamed;

import com.taobao.movie.android.app.product.ui.presale.PresaleStatusListener;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.util.List;

/**
 * The presale exchange helper the coupon screens name: the presale controller, with requestExchange
 * for the coupon list (the same status query as queryCoupon).
 */
public class PresaleHintHelper extends PresaleController {

    public PresaleHintHelper(BaseActivity activity) {
        super(activity);
    }

    public void requestExchange(List<String> movieIds, List<String> cinemaIds, String activityId, String presaleCode, String sourceType, PresaleStatusListener listener) {
        queryCoupon(movieIds, cinemaIds, activityId, presaleCode, sourceType, listener);
    }
}
