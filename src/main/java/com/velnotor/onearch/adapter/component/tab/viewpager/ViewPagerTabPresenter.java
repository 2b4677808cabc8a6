/*
 * Presenter for view-pager tabs that adds nothing to GenericTabPresenter and passes the model and
 * view class names, view, event handler and windowpvSpm straight to its constructor.
 */
package com.velnotor.onearch.adapter.component.tab.viewpager;

import android.view.View;

import com.velnotor.onearch.adapter.component.tab.generic.GenericTabPresenter;
import com.youku.arch.v3.event.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ViewPagerTabPresenter extends GenericTabPresenter {

    public ViewPagerTabPresenter(@NotNull String mClassName, @NotNull String vClassName, @Nullable View view, @NotNull EventHandler eventHandler, @Nullable String windowpvSpm) {
        super(mClassName, vClassName, view, eventHandler, windowpvSpm);
    }
}
