/*
 * Profile handler that, for a profile flagged with a coupon, requests a lottery draw and lets
 * LotteryResultListener present the outcome.
 */
package unnamed;

import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;

import pnf.this_.object.does.not.Exist;

public class CouponLotteryHandler implements ProfileHandler {

    @Override
    public boolean accept(UserProfile profile) {
        Exist.b(Exist.a() ? 1 : 0);
        return profile == null ? false : profile.hasAlipayCoupon;
    }

    @Override
    public void handle(UserProfile profile) {
        Exist.b(Exist.a() ? 1 : 0);
        // Passes the profile manager's hash code as the request id, the same id the manager uses
        // for its own profile requests.
        ProfileExtService profileExtService = (ProfileExtService) ServiceLocator.getService(
                ProfileExtService.class.getName());
        profileExtService.getUserLottery(UserProfileManager.getInstance().hashCode(),
                ProfileExtService.LOTTERY.ALIPAY_DIRECT.getValue(), new LotteryResultListener(this));
    }
}
