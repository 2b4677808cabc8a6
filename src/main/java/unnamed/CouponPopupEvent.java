package unnamed;

import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;

import java.util.List;

/**
 * Posted on the EventBus to ask the schedule or ordering page to open the coupon exchange popup.
 * flag tells a food-activity popup (true) from the ticket-activity one.
 */
public class CouponPopupEvent {
    public CouponPopupItemVO couponItem;
    public String announceId;
    public boolean flag;
    /** The equity card banners shown in the popup. */
    public List<SchedulePageNotifyBannerViewMo> cardList;

    public CouponPopupEvent() {
    }

    public CouponPopupEvent(CouponPopupItemVO couponItem, String announceId, boolean flag) {
        this.couponItem = couponItem;
        this.announceId = announceId;
        this.flag = flag;
    }
}
