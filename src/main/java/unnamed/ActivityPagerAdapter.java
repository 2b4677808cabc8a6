/*
 * Serves two fixed views held by the live room activity to a ViewPager. Position 0 maps to
 * mBackView and any other position maps to mFrontView; each is added to or removed from the
 * container as the pager asks.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's two pages: 0 the empty back page, 1 the room's front page.
 */
public class ActivityPagerAdapter extends PagerAdapter {
    private final TaoLiveVideoActivity activity;

    public ActivityPagerAdapter(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity comparison
        // matches a view to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(position == 0 ? activity.mBackView : activity.mFrontView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = position == 0 ? activity.mBackView : activity.mFrontView;
        container.addView(page);
        return page;
    }
}
