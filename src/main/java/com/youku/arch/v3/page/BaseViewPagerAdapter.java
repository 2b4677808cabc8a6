/*
 * Backs a ViewPager with a list of data, one page per entry; the subclass's createFragment makes
 * the fragment for a position whenever the pager asks.
 */
package com.youku.arch.v3.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of fragments, one for each datum; createFragment makes the fragment of a position.
 */
public abstract class BaseViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Replaced whole by setData; getCount is its size.
     */
    protected final List<Object> data = new ArrayList<>();

    public BaseViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public Object getData(int position) {
        // Positions out of range give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    protected abstract Fragment createFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every fragment on notifyDataSetChanged, so setData
        // rebuilds all pages from the new data.
        return POSITION_NONE;
    }
}
