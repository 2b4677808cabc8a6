/*
 * Customizes the H5 container's overflow menu: setList discards whatever items it is given and
 * installs exactly a refresh entry and a share entry, and getItemView restyles each row the base
 * class builds with the title bar's sub-menu colors.
 */
package com.taobao.movie.android.common.h5nebula.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.api.H5NavMenu;
import com.alipay.mobile.nebula.view.H5NavMenuItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NebulaH5NavMenu extends H5NavMenu{
    private static final String TAG = NebulaH5NavMenu.class.getSimpleName();
       @Override
    public void setList(List<H5NavMenuItem> menuList) {
        // Replace any given items with the refresh and share entries only
        if (menuList != null) {
            // Clearing in place also empties the caller's list, because that same object becomes
            // this.menuList.
            menuList.clear();
        } else {
            menuList = new ArrayList<H5NavMenuItem>();
        }
        menuList.add(new H5NavMenuItem(
                "刷新",
                "refresh",
                MovieBaseApplication.getInstance().getResources().getDrawable(R.drawable.h5_nav_refresh), false));
        menuList.add(new H5NavMenuItem(
                "分享",
                "ppchatShare",
                MovieBaseApplication.getInstance().getResources().getDrawable(R.drawable.h5_nav_share),
                false));
        this.menuList = menuList;
    }


    @Override
    public View getItemView(int position, ViewGroup parent) {
        View view = super.getItemView(position, parent);
        // Any failure, such as the row not being a ViewGroup, is only logged, and the row is
        // returned with whatever styling was applied before the failure.
        try {
            view.setBackgroundColor(MTitleBar.COLOR_SUB_BG);
            ViewGroup viewGroup = (ViewGroup) view;
            int size = viewGroup.getChildCount();
            // Only direct children are recolored; TextViews nested deeper keep their original
            // color.
            for (int i = 0; i < size; i++) {
                View v = viewGroup.getChildAt(i);
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(MTitleBar.COLOR_SUB_BTN_TEXT);
                }
            }
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
        }
        return view;
    }
}
