/*
 * Profile menu action that opens the derivatives page, taking the URL from the provider's
 * derivative config and the title from a string resource.
 */
package unnamed;

import android.content.Context;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class DerivativesClickAction extends ProfileMenuItem {
    final Context context;
    final ProfileItemProvider provider;

    public DerivativesClickAction(ProfileItemProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void performAction() {
        // getDerivativeConfig must return a non-null config, or reading its url throws
        // NullPointerException.
        MovieNavigator.handleUrlWithTitleFlag(this.context, ProfileItemProvider.getDerivativeConfig(this.provider).url, this.context.getString(R.string.list_derivatives), false);
    }
}
