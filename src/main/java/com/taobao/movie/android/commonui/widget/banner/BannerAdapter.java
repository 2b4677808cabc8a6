/*
 * Feeds a ViewPager with banner pages built from a list of BannerInfo. With three or more items it
 * fakes endless scrolling: it reports Integer.MAX_VALUE pages and maps each pager position to a
 * list index by modulo. The subclass's createView makes the pages, and they are recycled through a
 * SparseArray keyed by list index. destroyItem parks a detached view in that array, and
 * instantiateItem reuses it before inflating a new one, so setCachedViews must be called before
 * any page is created or destroyed.
 */
package com.taobao.movie.android.commonui.widget.banner;

import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BannerAdapter extends PagerAdapter {

    protected List<BannerView.BannerInfo> bannerInfoList;
    BannerView.OnPageClickListener onPageClickListener;
    private SparseArray<View> cachedViews;
    private OnPageMarkClickListener onPageMarkClickListener;

    public void setBannerInfo(List<BannerView.BannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
        notifyDataSetChanged();
    }

    public void setOnPageClickListener(BannerView.OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    /**
     * Told of each page click with the pager position (the banner view maps it to its index).
     */
    public void setOnPageClickMarkListener(OnPageMarkClickListener onPageMarkClickListener) {
        this.onPageMarkClickListener = onPageMarkClickListener;
    }

    public void setCachedViews(SparseArray<View> cachedViews) {
        this.cachedViews = cachedViews;
    }

    public int getRealCount() {
        return bannerInfoList == null ? 0 : bannerInfoList.size();
    }

    @Override
    public int getCount() {
        if (bannerInfoList == null) {
            return 0;
        }
        // Under three items the pages show as they are; otherwise the huge count lets the pager
        // scroll on, e.g. pager position 10 with 4 items shows item 2.
        return bannerInfoList.size() < 3 ? bannerInfoList.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // map the pager position onto the data list
        int realPosition = position;
        if (bannerInfoList != null && bannerInfoList.size() > 0) {
            realPosition = position % bannerInfoList.size();
        }
        // Keyed by list index, so the next page for this item picks the view back up; a later
        // destroy for the same index overwrites the entry.
        cachedViews.put(realPosition, (View) object);

        // The view is detached from any parent it still has, not only from the container.
        ViewGroup parent = (ViewGroup) ((View) object).getParent();
        if (parent != null) {
            parent.removeView((View) object);
        }
        container.removeView((View) object);
    }

    private View obtainView(ViewGroup container, int position) {
        View view;
        if (cachedViews.get(position) != null) {
            view = cachedViews.get(position);
            // Removing the entry keeps one cached view from going to two pages at once.
            cachedViews.remove(position);
        } else {
            view = createView(LayoutInflater.from(container.getContext()), container);
        }
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected void onBind(View view, final int position, final int realPosition, BannerView.BannerInfo url) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener fields are read at click time, so listeners set after binding still
                // get the click.
                if (onPageClickListener != null)
                    onPageClickListener.onPageClick(realPosition);
                if (onPageMarkClickListener != null)
                    onPageMarkClickListener.onPageClick(position);
            }
        });
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged,
        // so setBannerInfo redraws with the new list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // map the pager position onto the data list
        int realPosition = position;
        if (bannerInfoList != null && bannerInfoList.size() > 0) {
            realPosition = position % bannerInfoList.size();
        }

        View view = obtainView(container, realPosition);

        onBind(view, position, realPosition, bannerInfoList.get(realPosition));

        container.addView(view);
        return view;
    }
}
