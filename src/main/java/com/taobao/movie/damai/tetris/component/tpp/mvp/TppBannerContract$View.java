/*
 * Exposes the banner card widgets the presenter fills: the background image, the title text and
 * the pager that holds the project pages.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.ixtanix.tetris.core.IView;

interface TppBannerContract$View extends IView {
    ImageView getBannerBg();

    TextView getTitle();

    ViewPager getViewPager();
}
