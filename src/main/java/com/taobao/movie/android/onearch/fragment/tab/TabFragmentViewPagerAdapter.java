/*
 * Pager adapter that builds each page from a ViewPagerTabItem held in the base adapter's data. For
 * position i, createFragment instantiates the fragment class named by that item and getPageTitle
 * returns the item's title. Both go through getTabItem, so fragment and title at one position
 * always come from the same item.
 */
package com.taobao.movie.android.onearch.fragment.tab;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.youku.arch.v3.page.BaseViewPagerAdapter;

public final class TabFragmentViewPagerAdapter extends BaseViewPagerAdapter {
    private static transient IpChange $ipChange;
    private final Activity activity;

    public TabFragmentViewPagerAdapter(Activity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    private ViewPagerTabItem getTabItem(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-210718575")) {
            return (ViewPagerTabItem) ipChange.ipc$dispatch("-210718575", new Object[]{this, Integer.valueOf(i)});
        }
        // Casts whatever the base adapter holds at i; data of any other type throws
        // ClassCastException here.
        return (ViewPagerTabItem) getData(i);
    }

    @Override
    protected Fragment createFragment(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1603784098")) {
            return (Fragment) ipChange.ipc$dispatch("-1603784098", new Object[]{this, Integer.valueOf(i)});
        }
        ViewPagerTabItem tabItem = getTabItem(i);
        // The fragment field is a class name, instantiated reflectively with the activity as
        // context; a missing class or one with no public no-arg constructor fails at this call.
        return Fragment.instantiate(this.activity, tabItem.fragment);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-129017021")) {
            return (CharSequence) ipChange.ipc$dispatch("-129017021", new Object[]{this, Integer.valueOf(i)});
        }
        return getTabItem(i).title;
    }
}
