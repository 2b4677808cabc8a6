/*
 * Profile menu entry that first clears the watched-films tab badge and then opens the "donelist"
 * action with no arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class DoneFilmMenuItem extends ProfileMenuItem {
    final ProfileItemProvider provider;
    final Context context;

    public DoneFilmMenuItem(ProfileItemProvider provider, Context c) {
        this.provider = provider;
        this.context = c;
    }

    @Override
    public void performAction() {
        // Clearing comes first, so tapping the entry also dismisses the badge messages kept under
        // this tab key.
        BadgeUtils.clearBadgeMessages("TBMOVIE_TAB_DONE_FILM");
        MovieNavigator.gotoAction(context, "donelist", (Bundle) null);
    }
}
