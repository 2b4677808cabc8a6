package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.pictures.R;
import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;

/**
 * The background of the search input bar in the app's own style: the movie client's look, or the
 * shows client's; transparent is the see-through variant laid over a colored header.
 */
public final class SearchBarStyle {

    private SearchBarStyle() {
    }

    public static void applyBackground(Context context, View inputBackground, boolean transparent) {
        if (inputBackground == null) {
            return;
        }
        if (APPClient.TPP.getClientName().equals(AppInfoProxy.INSTANCE.getAppClientName())) {
            inputBackground.setBackgroundResource(transparent ? R.drawable.bricks_guide_search_bg_tpp_style_trans
                    : R.drawable.bricks_guide_search_bg_tpp_style);
        } else {
            inputBackground.setBackgroundResource(transparent ? R.drawable.bricks_guide_search_bg_white
                    : R.drawable.bricks_guide_search_bg);
        }
    }
}
