/*
 * Supplies ViewPager pages as fragments built by the subclass's createFragment, caching each in a
 * list indexed by position. Adds and removes made while the pager updates go into one transaction
 * that is opened on first need and committed in finishUpdate. Fragments of classes registered
 * through addKeepAliveClass are never removed from the fragment manager, only dropped from the
 * cache. setPrimaryItem moves menu visibility and the user-visible hint to the current page, and
 * saved state is neither written nor read.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class BaseFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Opened by instantiateItem or destroyItem and committed and cleared by finishUpdate, so each
     * update pass shares at most one transaction.
     */
    private FragmentTransaction transaction = null;
    /**
     * Slot i holds the fragment for position i, or null when that position is not instantiated.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment = null;

    private ArrayList<Class<?>> keepAliveClasses;
    public void addKeepAliveClass(@NonNull Class<?> simpleItemViewClass){
        // Registered classes are matched by exact class, so subclasses are not kept alive.
        if(keepAliveClasses == null){
            keepAliveClasses = new ArrayList<>();
        }
        keepAliveClasses.add(simpleItemViewClass);
    }

    public Fragment getCurrentFragment(){
        return currentFragment;
    }

    public abstract Fragment createFragment(int position,@NonNull ViewGroup container);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // instantiateItem adds fragments under the container's id, so a pager without one is
        // rejected before any update.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A cached fragment is returned without touching the transaction.
        if (fragments.size() > position) {
            Fragment fragment = fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }

        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = createFragment(position,container);

        // Pads with nulls so set(position) below is in range; for example, size 1 and position 3
        // append three nulls, giving size 4.
        while (fragments.size() <= position) {
            fragments.add(null);
        }

        // New fragments start hidden; setPrimaryItem makes only the current one visible. A
        // kept-alive fragment handed out again is still added: it keeps its flags and is not added
        // twice.
        boolean added = fragment.isAdded();
        if (!added) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        fragments.set(position, fragment);
        if (!added) {
            transaction.add(container.getId(), fragment);
        }

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // fragments of registered keep-alive classes are never removed, but their slot is freed
        // so the position asks createFragment again
        if(keepAliveClasses!=null && keepAliveClasses.contains(fragment.getClass())){
            fragments.set(position, null);
            return;
        }
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        fragments.set(position, null);
        transaction.remove(fragment);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Runs synchronously, even after state is saved, and clearing the field makes the next
            // pass open a new transaction.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches a pager child to the fragment whose root view it is.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No state is saved and restoreState ignores its input, so after recreation the cache
        // starts empty.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Only a change of page updates flags: the previous fragment loses menu visibility and the
        // hint before the new one gains them.
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);

            currentFragment = fragment;
        }
    }
}
