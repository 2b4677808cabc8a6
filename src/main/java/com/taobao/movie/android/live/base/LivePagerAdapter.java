/*
 * Pager adapter over two fixed views owned by the fragment: page 0 is mBackView and page 1 is
 * mFrontView. Views are added and removed, never created, so each page is the same instance every
 * time it is shown.
 */
package com.taobao.movie.android.live.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LivePagerAdapter extends PagerAdapter {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    LivePagerAdapter(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are matched by identity because instantiateItem returns the very view it added.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any position other than 0 is treated as page 1, which holds as long as the count stays
        // 2.
        if (position == 0) {
            container.removeView(fragment.mBackView);
        } else {
            container.removeView(fragment.mFrontView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            container.addView(fragment.mBackView);
            return fragment.mBackView;
        } else {
            container.addView(fragment.mFrontView);
            return fragment.mFrontView;
        }
    }
}
