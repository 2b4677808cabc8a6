/*
 * Supplies a two-page ViewPager with fragments and reacts to its page movement: page 0 is the
 * fragment handed to the constructor, and page 1 is a newly built FilmDetailFragment. getItem
 * records the detail fragment it creates, and onPageScrolled later uses that record to ask the
 * detail page to refresh once per scroll movement. Each overriding method first checks the static
 * $surgeonFlag hook, and when InstrumentAPI reports support for that method's key, it hands its
 * arguments to the hook instead.
 */
package com.taobao.movie.android.app.home.activity;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.IFilmDetailFragment;
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class VideoPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Static hook checked at the top of each method; the string key passed to
     * InstrumentAPI.support tells which method is being routed.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Set by getItem each time it builds a detail page, so it refers to the most recent one; null
     * until page 1 has been created.
     */
    @Nullable
    private IFilmDetailFragment filmDetailFragment;
    /**
     * Latch that limits refreshPageIfNeeded to one call per movement away from a resting position;
     * cleared whenever the pager reports a zero pixel offset.
     */
    private boolean refreshTriggered;

    /** The first page: the video list fragment. */
    @Nullable
    private Fragment videoFragment;

    protected VideoPagerAdapter() {
        super(null);
    }

    public VideoPagerAdapter(FragmentManager fragmentManager, Fragment videoFragment) {
        super(fragmentManager);
        this.videoFragment = videoFragment;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Fragment) surgeon.surgeon$dispatch("5", new Object[]{this, position});
        }
        FilmDetailFragment filmDetailFragment;
        // getCount reports two pages, so any non-zero position reaching here is page 1.
        if (position == 0) {
            return this.videoFragment;
        } else {
            // Each call builds a fresh fragment with an empty argument bundle and overwrites the
            // field, so a rebuilt page 1 replaces the earlier reference.
            FilmDetailFragment filmDetailFragment2 = new FilmDetailFragment();
            filmDetailFragment2.setArguments(new Bundle());
            this.filmDetailFragment = filmDetailFragment2;
            filmDetailFragment = filmDetailFragment2;
        }
        return filmDetailFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, state});
        }
    }

    @Override
    public int getCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, position, positionOffset, positionOffsetPixels});
            return;
        }
        // Example: offsets 0, 40, 180, 0, 25 trigger a refresh at 40 and reset it at 0, then
        // trigger it again at 25; the 180 does nothing because the latch is already set.
        if (positionOffsetPixels == 0) {
            this.refreshTriggered = false;
        } else if (!this.refreshTriggered) {
            this.refreshTriggered = true;
            IFilmDetailFragment filmDetailFragment = this.filmDetailFragment;
            // Before page 1 has been built there is nothing to refresh, but the latch stays set
            // until the next zero offset.
            if (filmDetailFragment != null) {
                filmDetailFragment.refreshPageIfNeeded();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, position});
        }
    }
}
