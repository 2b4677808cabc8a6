/*
 * Base ViewPager adapter whose pages are Fragment objects and which tracks the one shown as
 * primary. Every override first asks InstrumentAPI.support whether $surgeonFlag handles its string
 * key. If it does, the method forwards its arguments, with this first, to surgeon$dispatch and
 * returns that result; otherwise it runs the local body. Locally, startUpdate checks the container
 * id, isViewFromObject matches a fragment to its view, and setPrimaryItem moves menu visibility
 * and the user-visible hint between fragments. finishUpdate and restoreState do nothing locally,
 * and saveState returns null.
 */
package com.taobao.movie.android.video.commonui.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public abstract class FragmentPagerCacheAdapter extends PagerAdapter {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Fragment last made primary, null until setPrimaryItem first runs. It is compared by
     * reference, so repeated calls for the same page change nothing.
     */
    private Fragment currentFragment;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            Objects.requireNonNull(null);
            throw null;
        }
        return surgeon.surgeon$dispatch("2", new Object[]{this, container, Integer.valueOf(position)});
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            Objects.requireNonNull(null);
            throw null;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, container, Integer.valueOf(position), object});
    }

    @Override
    public void startUpdate(ViewGroup container) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, container});
            return;
        }
        // -1 is View.NO_ID, so a container without an id is refused before any page update begins.
        if (container.getId() == -1) {
            throw new IllegalStateException(
                    "ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon
                    .surgeon$dispatch("6", new Object[]{this, view, object}))
                    .booleanValue();
        }
        // object must be a Fragment or the cast throws ClassCastException; a fragment whose view
        // is not yet created returns null and matches no view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4",
                    new Object[]{this, container, Integer.valueOf(position), object});
            return;
        }
        Fragment fragment = (Fragment) object;
        // Example: moving from page A to page B clears A's menu visibility and hint, then sets
        // B's; a second call with B does nothing.
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, container});
        }
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, state, loader});
        }
    }

    @Override
    public Parcelable saveState() {
        ISurgeon surgeon = $surgeonFlag;
        // A null result tells the pager this adapter has no state of its own to save.
        return InstrumentAPI.support(surgeon, "7")
                ? (Parcelable) surgeon.surgeon$dispatch("7", new Object[]{this})
                : null;
    }
}
