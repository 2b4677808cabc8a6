/*
 * Receives the downloaded background image for a schedule fragment and asks PaletteColorCache for
 * a translucent background built from it, keyed by the image URL. BackgroundImageCallback then
 * applies or clears the result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;
import com.taobao.movie.android.commonui.widget.WidgetHelper;

import pnf.this_.object.does.not.Exist;

public class BackgroundImageListener implements WidgetHelper.DownloadResultListener {
    final ScheduleListBaseFragment fragment;
    final String imageUrl;
    
    public BackgroundImageListener(ScheduleListBaseFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(Bitmap bmp) {
        Exist.b(Exist.a() ? 1 : 0);
        // The check drops results that arrive after the fragment has left its activity.
        if (fragment.isAdded()) {
            // A failed or empty download clears the background instead of leaving a stale one.
            if (bmp == null) {
                fragment.setBackground(null);
            } else {
                PaletteColorCache.getInstance().fetchTranslucentBackground(imageUrl, bmp, new BackgroundImageCallback(this));
            }
        }
    }
}
