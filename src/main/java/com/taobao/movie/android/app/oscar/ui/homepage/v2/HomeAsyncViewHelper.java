/*
 * Holds a fixed list of home-page layout settings for async loading, built once when the class
 * loads and handed out on request.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.youku.arch.v3.view.preload.AsyncViewSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局异步加载
 */
public class HomeAsyncViewHelper {

    /**
     * getAsyncViewSettings hands out this one mutable list, so every caller shares it, and an add
     * or remove by one caller changes what the others see.
     */
    private final static List<AsyncViewSetting> asyncViewSettings = new ArrayList<>();

    static {
        // Eight layouts are registered, all at NORMAL priority with a null last argument; the list
        // keeps insertion order.
        asyncViewSettings.add(new AsyncViewSetting(R.layout.fragment_home_recommend, 1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        asyncViewSettings.add(new AsyncViewSetting(R.layout.component_home_environment, 1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        asyncViewSettings.add(new AsyncViewSetting(R.layout.component_home_banner, 1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        // The ball item is the only entry with counts above 3 (6 and 10); the others use 1 and 1
        // or 2 and 3.
        asyncViewSettings.add(new AsyncViewSetting(R.layout.component_home_recommend_ball_item, 6, 10, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        asyncViewSettings.add(new AsyncViewSetting(R.layout.component_home_recommend_member_benefit_container, 1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        asyncViewSettings.add(new AsyncViewSetting(R.layout.component_home_recommend_not_member_start, 1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        asyncViewSettings.add(new AsyncViewSetting(R.layout.component_home_recommend_member_benefit, 2, 3, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        asyncViewSettings.add(new AsyncViewSetting(R.layout.component_home_page_card_style_tab, 2, 3, AsyncViewSetting.AsyncViewPriority.NORMAL, null));

    }

    /**
     * Returns the shared list itself, not a copy, unless the hook takes the call for key "1".
     */
    public static List<AsyncViewSetting> getAsyncViewSettings() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List<AsyncViewSetting>) surgeon.surgeon$dispatch("1", new Object[0]);
        }

        return asyncViewSettings;
    }

    /**
     * Hook read by getAsyncViewSettings; the static block does not touch it.
     */
    private static transient ISurgeon $surgeonFlag;
}
