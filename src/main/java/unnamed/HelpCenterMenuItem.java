/*
 * Profile menu entry that opens the help center URL through MovieNavigator, using a title taken
 * from string resources.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class HelpCenterMenuItem extends ProfileMenuItem {
    final ProfileItemProvider provider;
    final Context context;

    public HelpCenterMenuItem(ProfileItemProvider provider, Context c) {
        this.provider = provider;
        this.context = c;
    }

    @Override
    public void performAction() {
        String helpUrl = TicketUtils.getHelpUrl();
        // A fixed help page is used when the configured help URL is null or empty, so navigation
        // always receives a URL.
        if (TextUtils.isEmpty(helpUrl)) {
            helpUrl = "http://www.help.example/market/dianying/help-detail.php";
        }
        MovieNavigator.handleUrlWithTitleFlag(context,
                helpUrl,
                context.getString(R.string.list_help_center_title), false);
    }
}
