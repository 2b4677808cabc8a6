package com.alipay.mobile.beehive.cityselect.ui;

import android.support.v4.app.Fragment;

import com.alipay.mobile.antui.bar.AUVerticalTabView;
import com.alipay.mobile.antui.basic.AUFrameLayout;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.antui.basic.AUTextView;

/**
 * The area page of the city selector: a search box with its result list and "no result" text, the area tabs on
 * the left and their content on the right. SelectAreaFragment_ binds the views and then calls afterViews.
 */
public class SelectAreaFragment extends Fragment {
    protected AUSearchInputBox mSearchInputBox;
    protected AUListView mSearchCityList;
    protected AUFrameLayout mRightContainer;
    protected AUVerticalTabView mVerticalTabView;
    protected AUTextView mTVNoResult;

    /** The district data (DistrictDataManager) has no source in this build: the page stays as laid out. */
    void afterViews() {
    }
}
