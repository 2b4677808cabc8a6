/*
 * Forwards clicks on the privacy settings page to one of two static handlers on the fragment,
 * passing the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.settings.privacy.UserPrivacySettingsFragment;

public final class PrivacySettingsClickListener implements View.OnClickListener {
    // Selects which switch of the settings page was clicked.
    public final int type;
    public final UserPrivacySettingsFragment fragment;

    public PrivacySettingsClickListener(UserPrivacySettingsFragment userPrivacySettingsFragment, int i) {
        this.type = i;
        this.fragment = userPrivacySettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only code 0 selects the feed handler. Every other value, not just 1, goes to the ad
        // handler.
        switch (this.type) {
            case 0:
                UserPrivacySettingsFragment.dispatchFeedRecommendClick(this.fragment, view);
                break;
            default:
                UserPrivacySettingsFragment.dispatchAdRecommendClick(this.fragment, view);
                break;
        }
    }
}
