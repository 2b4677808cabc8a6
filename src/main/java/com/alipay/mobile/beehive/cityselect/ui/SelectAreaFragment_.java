/*
 * Fragment that uses the parent class's view, or inflates the area-selection layout when there is
 * none, then binds its widgets by id and runs afterViews. onCreate puts this fragment's notifier
 * in place while init_ registers the fragment as a listener, so the registration goes to that
 * notifier. onViewCreated fires the notifier, and onViewChanged looks up each widget in the stored
 * content view.
 */
package com.alipay.mobile.beehive.cityselect.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.bar.AUVerticalTabView;
import com.alipay.mobile.antui.basic.AUFrameLayout;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.beecitypicker.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectAreaFragment_ extends SelectAreaFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored afterwards, so later registrations elsewhere do not
        // land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored a view, so an early lookup returns nothing
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to the container, so the framework can attach it
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_area_select, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the widgets are bound only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSearchInputBox = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.search_bar));
        mSearchCityList = ((AUListView) hasViews.internalFindViewById(R.id.search_city_list));
        mRightContainer = ((AUFrameLayout) hasViews.internalFindViewById(R.id.right_container));
        mVerticalTabView = ((AUVerticalTabView) hasViews.internalFindViewById(R.id.left_tabs));
        mTVNoResult = ((AUTextView) hasViews.internalFindViewById(R.id.search_no_result));
        // Called only after all five fields are assigned, so it can use them.
        afterViews();
    }

}
