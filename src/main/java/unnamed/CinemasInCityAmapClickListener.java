/*
 * Routes a click to one of three static actions on CinemasInCityAmapActivity, passing the stored
 * activity and the clicked view; the mode fixed at construction picks the action: 0 locates, 1
 * zooms in, anything else zooms out.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemasInCityAmapActivity;

public final class CinemasInCityAmapClickListener implements View.OnClickListener {
    public final CinemasInCityAmapActivity activity;
    public final int mode;

    public CinemasInCityAmapClickListener(CinemasInCityAmapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                CinemasInCityAmapActivity.locateFromView(this.activity, view);
                break;
            case 1:
                CinemasInCityAmapActivity.zoomInFromView(this.activity, view);
                break;
            // Every mode other than 0 or 1, negative values included, ends here.
            default:
                CinemasInCityAmapActivity.zoomOutFromView(this.activity, view);
        }

    }
}
