/*
 * Pager adapter that builds one fragment per PageTabBean, choosing the fragment class from the tab
 * type. Page 0 is treated specially: destroyItem hides its fragment and keeps a reference, and
 * instantiateItem shows that same instance again. Every other page follows the normal state-saving
 * destroy and recreate path. setPrimaryItem records the visible fragment for getPrimaryFragment.
 */
package com.alibaba.pictures.bricks.ui.pageadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.pictures.bricks.bean.tab.PageTabBean;
import com.alibaba.pictures.bricks.fragment.MovieChannelFragment;
import com.alibaba.pictures.bricks.fragment.MovieListH5Fragment;
import com.alibaba.pictures.bricks.fragment.NewChannelFragment;
import com.alibaba.pictures.bricks.ui.listener.HomeTopBgListener;
import com.alibaba.pictures.bricks.ui.listener.IsRefreshListener;

import java.util.List;

import unnamed.AppEntry;
import unnamed.StringBuilderUtil2;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<PageTabBean> tabs;
    private HomeTopBgListener topBgListener;
    private IsRefreshListener refreshListener;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment primaryFragment;

    /**
     * 首个fragment不会被销毁，做缓存处理
     */
    private Fragment firstFragment;



    public TabPagerAdapter(FragmentManager fm, List<PageTabBean> tabs,
            HomeTopBgListener topBgListener,IsRefreshListener refreshListener){
        // Only the current page's fragment is moved to RESUMED; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.tabs = tabs;
        this.topBgListener = topBgListener;
        this.refreshListener = refreshListener;
    }


    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Page 0 is hidden instead of removed, so its fragment keeps its views and state while off
        // screen.
        if(position == 0){
            firstFragment = (Fragment)object;
            fragmentManager.beginTransaction().hide(firstFragment).commitAllowingStateLoss();
        }else {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A null tab list or a null entry yields a null fragment.
        if (tabs != null && tabs.get(position) != null) {
            PageTabBean tab = tabs.get(position);

            if (AppEntry.getDispatcher().debugable()) {
                AppEntry.getDeviceInfo().e("TabPagerExp",
                        StringBuilderUtil2.createBuilder("HomeTab can not find match fragment ").append(AppEntry.getEventBus().toJsonString(tab)).toString()
                );
            }

            // Type 101 maps to MovieListH5Fragment, 102 to MovieChannelFragment, and any other
            // value to NewChannelFragment.
            if(tab.type == 101){
                return MovieListH5Fragment.Companion.createFragment(tab);
            }else if (tab.type == 102 ){
                return MovieChannelFragment.Companion.newInstance(tab);
            }else {
                return NewChannelFragment.Companion.newInstance(tab);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabs != null ? tabs.size() : 0;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Once page 0 has been destroyed, the cached instance is shown again rather than rebuilt
        // through getItem.
        if(position == 0) {
            if (firstFragment != null) {
                fragmentManager.beginTransaction().show(firstFragment).commitAllowingStateLoss();
                return firstFragment;
            }
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, @NonNull Object object) {
        primaryFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every item is reported as changed, so notifyDataSetChanged rebuilds all pages except the
        // cached page 0, which is only hidden and shown again.
        return POSITION_NONE;
    }

}
