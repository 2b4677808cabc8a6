/*
 * Profile menu entry that first clears the coupons tab badge and then opens the "myfcode" action
 * with no arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class CouponMenuItem extends ProfileMenuItem {
    final ProfileItemProvider provider;
    final Context context;

    public CouponMenuItem(ProfileItemProvider provider, Context c) {
        this.provider = provider;
        this.context = c;
    }

    @Override
    public void performAction() {
        // Clearing happens before navigating, so tapping the entry also dismisses the badge
        // messages kept under this tab key.
        BadgeUtils.clearBadgeMessages("TBMOVIE_TAB_COUPONS");
        MovieNavigator.gotoAction(context, "myfcode", (Bundle) null);
    }
}
