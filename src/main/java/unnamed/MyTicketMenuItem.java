package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;

/**
 * Profile menu entry that opens the "myticket" action with a null bundle. Unlike the coupon entry,
 * it clears no badge first.
 */
public class MyTicketMenuItem extends ProfileMenuItem {
    final ProfileItemProvider provider;
    final Context context;

    public MyTicketMenuItem(ProfileItemProvider provider, Context c) {
        this.provider = provider;
        this.context = c;
    }

    @Override
    public void performAction() {
        MovieNavigator.gotoAction(context, "myticket", (Bundle) null);
    }
}
