/*
 * Adapts a TabInfo3 list to MovieFragmentTabView. getItem builds a fresh fragment for a position
 * from the tab's fragmentClass and sets its extras as arguments when present. getCount reports the
 * list size, or 0 for a null list.
 */
package com.taobao.movie.android.app.home.tab;

import unnamed.TabInfo3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MovieFragmentTabView;
import com.taobao.movie.android.utils.LogUtil;

import java.util.List;

public class TabViewAdapter extends  MovieFragmentTabView.FragmentStateTabViewAdapter {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The list is held, not copied, so later changes to the caller's list reach getCount and
     * getItem.
     */
    private List<TabInfo3> tabs;

    public TabViewAdapter(FragmentManager fm, List<TabInfo3> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Fragment) surgeon.surgeon$dispatch("1", new Object[]{this, position});
        }
        Fragment f = null;
        // Class.newInstance needs an accessible no-argument constructor; any exception, such as an
        // out-of-range position, is logged and null is returned.
        try {
            f = (Fragment) tabs.get(position).fragmentClass.newInstance();
            if(tabs.get(position).extras != null){
                f.setArguments(tabs.get(position).extras);
            }
        } catch (Exception e) {
            LogUtil.d("FragBaseTabVAdapter", e.toString());
        }
        return f;
    }

    @Override
    public int getCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return tabs != null ? tabs.size() : 0;
    }
}
