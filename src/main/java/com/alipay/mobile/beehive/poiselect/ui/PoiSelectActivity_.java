/*
 * AndroidAnnotations view-binding subclass of the picker screen. onCreate installs this instance's
 * notifier while the parent runs, then puts the previous one back and inflates the layout. Every
 * setContentView overload then notifies registered listeners that views are available.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beelocationpicker.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PoiSelectActivity_ extends PoiSelectActivity implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier means views registered during init and the parent
        // onCreate attach here; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent's onCreate has already queued the fragment
        // transaction.
        setContentView(R.layout.activity_poi_select);
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
