/*
 * Click handler for a campaign activity that opens its URL without the flag, if one is set, and
 * then always closes the activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.common.campaigndialog.CampaignDialogActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class CampaignLinkClickListener implements View.OnClickListener {

    final CampaignDialogActivity activity;
    final String url;

    public CampaignLinkClickListener(CampaignDialogActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Navigation happens before finish(), while the activity can still serve as the navigation
        // context.
        if (!TextUtils.isEmpty(url)) {
            MovieNavigator.handleUrlWithFlag(activity, url, false);
        }
        activity.finish();
    }
}
