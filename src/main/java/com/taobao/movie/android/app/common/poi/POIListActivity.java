/*
 * Hosts the place list page. On first creation it builds a PoiListFragment from the launching
 * intent's extras and adds it to the content container, unless a supporting IpChange handler has
 * taken over the whole of onCreate.
 */
package com.taobao.movie.android.app.common.poi;

import android.os.Bundle;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

public class POIListActivity extends BaseActivity {
    private static transient /* synthetic */ IpChange $ipChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1297137156")) {
            ipChange.ipc$dispatch("1297137156", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setEnableFc(true);
        setContentView(R.layout.common_activity);
        setUTPageName("Page_MVPOIList");
        // The fragment is only created on a fresh start. After recreation the fragment manager
        // restores the earlier fragment, and adding another would stack a second list.
        if (savedInstanceState == null) {
            PoiListFragment fragment = new PoiListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }

    }


}
