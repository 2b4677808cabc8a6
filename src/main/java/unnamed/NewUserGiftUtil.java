package unnamed;

import android.view.ViewGroup;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.newuser88campaign.NewUser88Helper;
import com.taobao.movie.android.commonui.component.BaseActivity;

/**
 * The new-user gift (the red-packet tip for users not yet logged in) under the names its callers
 * use; the state and the popup are {@link NewUser88Helper}'s.
 */
public class NewUserGiftUtil {

    public static void setEnabled(boolean enabled) {
        NewUser88Helper.setEligible(enabled);
    }

    public static boolean isEnabled() {
        return NewUser88Helper.isNewUserEligible();
    }

    /** The gift is offered while it is enabled and nobody is logged in. */
    public static boolean shouldShowGift() {
        return NewUser88Helper.isNewUserEligible() && !LoginHelper.isLoggedIn();
    }

    /** Where the gift leads; null while no campaign is set. */
    public static String getActionUrl() {
        return NewUser88Helper.getCampaignCode();
    }

    public static void showPopup(ViewGroup container, BaseActivity activity) {
        NewUser88Helper.showGiftIcon(container, activity);
    }

    public static void dismissPopup(BaseActivity activity) {
        NewUser88Helper.dismissGiftPopup(activity);
    }
}
