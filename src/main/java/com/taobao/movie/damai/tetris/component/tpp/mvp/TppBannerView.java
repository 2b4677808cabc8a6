/*
 * Binds the banner card's root layout to the view contract by looking up the title text, the
 * project pager and the background image once, in the constructor. Each getter returns its cached
 * widget, or, when an installed IpChange supports that getter's key, whatever the dispatch
 * returns.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.ixtanix.tetris.core.AbsView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.damai.R;

public class TppBannerView extends AbsView implements TppBannerContract$View {
    private static transient IpChange $ipChange;
    ImageView bannerBg;
    TextView title;
    ViewPager viewPager;

    /**
     * The lookups happen only here; an id missing from the layout leaves the matching field null,
     * and the getter returns that null.
     */
    public TppBannerView(View rootView) {
        super(rootView);
        this.title = (TextView) rootView.findViewById(R.id.tpp_banner_title);
        this.viewPager = (ViewPager) rootView.findViewById(R.id.tpp_hometab_show_banner);
        this.bannerBg = (ImageView) rootView.findViewById(R.id.tpp_banner_bg);
    }

    @Override
    public ImageView getBannerBg() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "169822221") ? (ImageView) ipChange.ipc$dispatch("169822221", new Object[]{this}) : this.bannerBg;
    }

    @Override
    public TextView getTitle() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "648319314") ? (TextView) ipChange.ipc$dispatch("648319314", new Object[]{this}) : this.title;
    }

    @Override
    public ViewPager getViewPager() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1078854721") ? (ViewPager) ipChange.ipc$dispatch("-1078854721", new Object[]{this}) : this.viewPager;
    }
}
