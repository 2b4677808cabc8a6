/*
 * Profile menu entry that opens the "wantlist" action through MovieNavigator with a null bundle
 * and clears no badge.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;

public class WantListMenuItem extends ProfileMenuItem {
    final ProfileItemProvider provider;
    final Context context;

    public WantListMenuItem(ProfileItemProvider provider, Context c) {
        this.provider = provider;
        this.context = c;
    }

    @Override
    public void performAction() {
        MovieNavigator.gotoAction(context, "wantlist", (Bundle) null);
    }
}
