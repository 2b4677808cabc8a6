/*
 * Keeps the activity's page indicator in step with the pager by passing each newly selected page
 * index to it.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.taobao.movie.android.app.home.activity.walkthrough.classicline.ClassicLineActivity;

/** Moves the classic-line page's indicator to the page shown. */
public class ClassicLinePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ClassicLineActivity activity;

    public ClassicLinePageChangeListener(ClassicLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator is fetched from the activity on every selection rather than stored here.
        // position is the pager's zero-based page index.
        ClassicLineActivity.getIndicator(activity).setCurrent(position);
    }
}
