/*
 * Pages through SettingDialog boards. Each page is the view a board builds in createView, added to
 * the pager's container and also used as the page's key object. Positions outside the list are
 * guarded: no view is made, none is removed, and the title is empty.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.ui.dialog.SettingDialog;

import java.util.List;

public class SettingPagerAdapter extends PagerAdapter {

    private List<SettingDialog.SettingBoard> boards;

    public SettingPagerAdapter(List<SettingDialog.SettingBoard> boards) {
        this.boards = boards;
    }

    @Override
    public int getCount() {
        return boards != null ? boards.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (boards != null && position < boards.size()) {
            // createView is called every time a page is instantiated, including after destroyItem
            // removed it.
            view = boards.get(position).createView();
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (boards != null && position < boards.size())
            container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (boards != null && position < boards.size()) {
            return boards.get(position).getTitle();
        }
        return "";
    }
}
