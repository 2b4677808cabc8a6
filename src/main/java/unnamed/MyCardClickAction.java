/*
 * Profile menu action that opens the card page: it picks a host by the SDK's environment mode,
 * appends the user's city when one is known, then navigates with a resource title.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;

public class MyCardClickAction extends ProfileMenuItem {
    final Context context;
    final ProfileItemProvider provider;

    public MyCardClickAction(ProfileItemProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void performAction() {
        String url;
        // Modes 0, 1 and 2 each pick their own host; any other mode falls back to the same page as
        // mode 0.
        switch (MovieSdk.getInstance().getMovieConfig().getEnvMode()) {
            case 0:
                url = "http://h5.app.example/app/moviecards/pages/cards/my-card.html";
                break;
            case 1:
                url = "http://h5.prerelease.example/app/moviecards/pages/cards/my-card.html";
                break;
            case 2:
                url = "http://h5.test.example/app/moviecards/pages/cards/my-card.html";
                break;
            default:
                url = "http://h5.app.example/app/moviecards/pages/cards/my-card.html";
                break;
        }
        // The region service is fetched again for each access, so the checks and reads rely on it
        // returning the same object; with name N and code C the URL ends "?cityName=N&cityCode=C",
        // and without a region no query is added.
        if (ProfileItemProvider.getRegionExtService(this.provider) != null && ProfileItemProvider.getRegionExtService(this.provider).getUserRegion() != null) {
            url = url + "?cityName=" + ProfileItemProvider.getRegionExtService(this.provider).getUserRegion().regionName + "&cityCode=" + ProfileItemProvider.getRegionExtService(this.provider).getUserRegion().cityCode;
        }
        MovieNavigator.handleUrlWithTitleFlag(this.context, url, this.context.getString(R.string.list_card), false);
    }
}
