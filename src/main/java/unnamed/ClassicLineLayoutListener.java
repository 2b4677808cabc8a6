/*
 * A one-shot layout listener. On the first global layout it unregisters itself, then sets the main
 * image's width to the line view's measured width times the adapter's scale.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.taobao.movie.android.app.home.activity.walkthrough.classicline.ClassicLineActivity;

/** Once a classic-line page is laid out, sizes its main image to the adapter's share of the line's width. */
public class ClassicLineLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ClassicLineActivity.LinePagerAdapter adapter;
    private final View lineView;
    private final ImageView mainIcon;

    public ClassicLineLayoutListener(ClassicLineActivity.LinePagerAdapter adapter, View lineView, ImageView mainIcon, Button bottomIcon) {
        this.adapter = adapter;
        this.lineView = lineView;
        this.mainIcon = mainIcon;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed before anything else, so later passes, including the one
        // setLayoutParams triggers, do not resize the image again. It also means a zero width gets
        // no retry.
        lineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = mainIcon.getLayoutParams();
        if (params != null && lineView.getWidth() > 0) {
            // The product is truncated to an int. For example, a width of 1080 and a scale of 0.75
            // give 810.
            params.width = (int) (lineView.getWidth() * ClassicLineActivity.LinePagerAdapter.getScale(adapter));
            mainIcon.setLayoutParams(params);
        }
    }
}
