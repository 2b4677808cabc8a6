package unnamed;

import android.view.View;

/** Told when a notice banner of the schedule page is clicked, with its url and type. */
public interface NotifyBannerListener {

    void onBannerClick(View v, String url, int type);
}
