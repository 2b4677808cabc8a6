/*
 * Fragment base that tracks the current page of a ViewPager and reports switches through
 * onFragmentSelected(previous, current). initViewPager must run after a subclass assigns
 * viewPager; its listener reports the old and new index, then stores the new one in
 * viewPagerIndex. When the fragment is shown again and fragmentHelperWrapper is set,
 * onHiddenChanged reports -1 as the previous index with the stored current page. Of the page
 * listener's callbacks, only onPageSelected does anything without the surgeon.
 */
package com.taobao.movie.android.commonui.component;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@Deprecated
public abstract class BaseViewPagerFragment extends StateManagerFragment {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Must be set by a subclass before initViewPager, which dereferences it.
     */
    public ViewPager viewPager;
    /**
     * Starts at 0 and changes only in onPageSelected, so a page chosen before the listener is
     * added is not reflected here.
     */
    protected int viewPagerIndex = 0;

    protected void initViewPager() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // Each call adds another listener, so calling initViewPager twice reports each page
            // switch twice.
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrolled(int i, float f, int i2) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                    } else {
                        surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2)});
                    }
                }

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrollStateChanged(int i) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "3")) {
                    } else {
                        surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
                    }
                }

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageSelected(int i) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "2")) {
                        BaseViewPagerFragment baseViewPagerFragment = BaseViewPagerFragment.this;
                        // The callback sees the old index before it is replaced: going from page 0
                        // to page 2 calls onFragmentSelected(0, 2), then stores 2.
                        baseViewPagerFragment.onFragmentSelected(baseViewPagerFragment.viewPagerIndex, i);
                        BaseViewPagerFragment.this.viewPagerIndex = i;
                        return;
                    }
                    surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
                }
            });
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            super.onHiddenChanged(z);
            // Without fragmentHelperWrapper, visibility changes only reach super.
            if (this.fragmentHelperWrapper == null) {
                return;
            }
            if (!z) {
                // Only becoming visible (z false) reports a selection; -1 means no previous page
                // for this call.
                onFragmentSelected(-1, this.viewPagerIndex);
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z)});
        }
    }

    /**
     * Hook for subclasses; it does nothing here unless the surgeon handles it.
     */
    protected void onFragmentSelected(int i, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
        }
    }
}
