/*
 * Finishes the activity that owns the clicked view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.taobao.movie.android.app.home.activity.walkthrough.classicline.ClassicLineActivity;

/** The last classic-line page's bottom button: closes the page. */
public class ClassicLineCloseListener implements View.OnClickListener {

    public ClassicLineCloseListener(ClassicLineActivity.LinePagerAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        // When the view's context is not itself an Activity, the click does nothing.
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }
}
