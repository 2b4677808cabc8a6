/*
 * Concrete performance manager that adds a title bar: its left button opens city selection and
 * shows the current city with a down-arrow icon, and double-clicks on the bar are forwarded to the
 * visible page.
 */
package com.taobao.movie.android.app.performance.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.utils.ExtStringUtil;

import unnamed.CityHelper;

public class PerformanceManageFragment extends PerformanceManageBaseFragment {
    private MTitleBar titleBar;

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        titleBar = (MTitleBar) view.findViewById(R.id.title_bar);
        titleBar.setOnDoubleClickListener(this);
        // The title bar is set up before super.initViewContent, because the base class starts the
        // city request there and updateCity writes into titleBar, possibly synchronously.
        initTitleBar();
        super.initViewContent(view, savedInstanceState);
    }

@Override
public MTitleBar getMTitleBar() {
        return titleBar;
    }

    private void initTitleBar() {
    if (null != titleBar) {
        titleBar.setType(1);
        titleBar.setLineVisable(false);
        titleBar.setTitle(getString(R.string.tab_title_damai));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityHelper.openCitySelect(getBaseActivity(),true);
            }
        });
        titleBar.setLeftButtonVisable(View.VISIBLE);
    }
}

    @Override
    protected void updateCity() {
        // Skips the update when a city result arrives while the fragment is not added, since
        // getResources would need an attached fragment.
        if (isAdded()) {
            titleBar.setLeftButtonText(
                    ExtStringUtil.getMixSizeString("16,10", ExtStringUtil.formatCityNameToShow(regionMo.regionName) + " " ,getResources().getString(R.string.iconf_down_arrow)));
        }
    }

}
