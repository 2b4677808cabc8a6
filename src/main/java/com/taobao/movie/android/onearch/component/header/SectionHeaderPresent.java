/*
 * Presenter for the section header. On init it first lets AbsPresenter handle the item, then
 * pushes a non-empty title from the model to the view. Item clicks do nothing beyond an optional
 * hook dispatch.
 */
package com.taobao.movie.android.onearch.component.header;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

public class SectionHeaderPresent extends AbsPresenter<GenericItem<ItemValue>, SectionHeaderModel, SectionHeaderView> implements SectionHeaderContract.Presenter {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Passes the class names, root view, event handler and config straight to AbsPresenter.
     */
    public SectionHeaderPresent(String modelClassName, String viewClassName, View view, EventHandler eventHandler, String config) {
        super(modelClassName, viewClassName, view, eventHandler, config);
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> genericItem) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, genericItem});
            return;
        }
        // Runs before the title is read, so whatever super.init does with the item takes effect
        // before getTitle is called.
        super.init(genericItem);
        // TextUtils.isEmpty treats null and "" alike, so a missing title leaves the view's
        // existing text in place instead of clearing it.
        if (!TextUtils.isEmpty(getModel().getTitle())) {
            getView().renderTitle(getModel().getTitle());
        }
    }

    @Override
    public void onItemClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        // There is no return after the dispatch, unlike the other methods, but the method has no
        // body of its own, so the outcome is the same.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, view});
        }
    }
}
