/*
 * Presents one new welfare card. On init it lets the base presenter take in the item data, then
 * hands the model's WelfareNewBean value to the view's bindView. The model must be filled before
 * its value is read, so the order inside init matters.
 */
package com.alibaba.pictures.bricks.component.home.welfare;

import android.view.View;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.EventParamChecker;

public final class NewWelfareCardPresent extends AbsPresenter<GenericItem<ItemValue>, NewWelfareCardModel, NewWelfareCardView> {

    private static transient ISurgeon $surgeonFlag;
    public NewWelfareCardPresent(@NotNull String mClassName, @NotNull String vClassName, @Nullable View viewGroup, @NotNull EventHandler eventHandler, @Nullable String baseURI) {
        super(mClassName, vClassName, viewGroup, eventHandler, baseURI);
        // The two class names and the event handler are passed with their names to
        // EventParamChecker after the base constructor has run.
        EventParamChecker.check(mClassName, "mClassName", vClassName, "vClassName", eventHandler, "eventHandler");
    }

    @Override
    public void init(@Nullable GenericItem<ItemValue> componentData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // When the hook supports key "1", it replaces all of init, including the super call
            // and the binding.
            surgeon.surgeon$dispatch("1", new Object[]{this, componentData});
        } else {
            super.init(componentData);
            // The value may be null, which the view's bindView accepts.
            getView().bindView(getModel().getValue());

        }
    }

}
