/*
 * Page change listener: for each selected page it formats R.string.pic_index_num, passes the label
 * to PictureViewPagerFragment.access$100 and records "PictureView_Scroll".
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.common.fragment.PictureViewPagerFragment;

public class PictureViewPagerPageListener extends ViewPager.SimpleOnPageChangeListener{
    final PictureViewPagerFragment fragment;

    public PictureViewPagerPageListener(PictureViewPagerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position){
        super.onPageSelected(position);
        // ViewPager positions start at 0, so position + 1 is used. Selecting position 2 with a
        // count of 5 formats the label with 3 and 5.
        PictureViewPagerFragment.access$100(fragment, fragment.getString(R.string.pic_index_num, position + 1,
                PictureViewPagerFragment.access$000(fragment).getCount()));
        fragment.onUTButtonClick("PictureView_Scroll");
    }
}
