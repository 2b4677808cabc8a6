package com.ali.user.mobile.ui.widget.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * @ClassName: RecyclingPagerAdapter
 * @Description: A PagerAdapter whose pages are the views returned by {@link #getView(int, View, ViewGroup)}.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter{

    public RecyclingPagerAdapter() {
        super();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Create a view to represent the object at {@code position}. Subclasses should
     * override this method to return (and optionally create) the views that represent the
     * data at a specific position in the data set.
     * @param position Position index in the data set for the view.
     * @param convertView A previously created view that can be reused, if possible. May be null.
     * @param container Parent view that this view will be added to.
     * @return The view that best represents the object at {@code position}.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    /**
     * @return An integer representing the number of types of views that will be returned
     * by {@link #getView(int, View, ViewGroup)}. Each type of view should be equivalent
     * for reuse via convertView. Default is 1.
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Return an integer in the range of 0-(getViewTypeCount() - 1) representing
     * the view type that should be used to represent the data at position.
     * @param position Index in the data set
     * @return An integer in the range of 0-(getViewTypeCount() - 1)
     */
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // convertView is always null here, so every page gets a new view; getViewTypeCount and
        // getItemViewType are not consulted on this path.
        View root = getView(position, null, container);
        // The page must be attached to the container before it is returned, because the pager only
        // tracks the returned key.
        container.addView(root);
        // The view itself is the page key, which is why isViewFromObject compares it directly.
        return root;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the view returned by instantiateItem, so this cast holds for keys this
        // adapter created.
        container.removeView((View) object);

    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This is an identity check, valid because the key and the page view are the same object.
        return view == object;
    }

}
