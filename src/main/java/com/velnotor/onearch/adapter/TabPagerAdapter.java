/*
 * A fragment is created only through createFragment, which the superclass calls when a position
 * has none. The pager's own instantiate and destroy calls keep the weak-reference map in step with
 * the pages it holds. setDataset does not notify; the caller must call notifyDataSetChanged, as
 * BaseActivity does.
 */
package com.velnotor.onearch.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The pager of BaseActivity: one fragment per tab datum, and weak references to the fragments
 * the pager has made, by position.
 */
public abstract class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab data in tab order; getCount is its size, and createFragment implementations can read
     * their entry by position.
     */
    protected final List<Object> dataset = new ArrayList<>();

    /**
     * Keyed by pager position; weak, so the map never keeps a fragment alive after the fragment
     * manager drops it.
     */
    private final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    protected abstract Fragment createFragment(int position);

    public void setDataset(List<?> list) {
        dataset.clear();
        if (list != null) {
            dataset.addAll(list);
        }
    }

    public Object getDataItem(int position) {
        // Any out-of-range index gives null: with three tabs, positions -1 and 3 both return null.
        return position >= 0 && position < dataset.size() ? dataset.get(position) : null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return dataset.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            // Recorded whether the fragment was just made or reused by the superclass, so
            // getFragment sees every page the pager holds.
            fragments.put(position, new WeakReference<>((Fragment) item));
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the superclass destroys the page, so getFragment returns null once the
        // pager lets that position go.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getFragment(int position) {
        WeakReference<Fragment> ref = fragments.get(position);
        // Null for a position never instantiated, already destroyed, or whose fragment was garbage
        // collected.
        return ref != null ? ref.get() : null;
    }

    public SparseArray<WeakReference<Fragment>> getFragments() {
        return fragments;
    }
}
