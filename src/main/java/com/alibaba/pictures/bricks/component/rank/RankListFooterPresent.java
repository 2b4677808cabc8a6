/*
 * Presenter for the rank list footer, pairing RankListFooterModel with RankListFooterView on top
 * of AbsPresenter. The constructor only forwards its class names, host view, event handler and
 * dispatch event to the base class. The three overrides each return false unless the surgeon hook
 * answers for them.
 */
package com.alibaba.pictures.bricks.component.rank;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankListFooterPresent extends AbsPresenter<GenericItem<ItemValue>, RankListFooterModel, RankListFooterView> {
    private static transient ISurgeon $surgeonFlag;

    public RankListFooterPresent(@NotNull String mClassName, @NotNull String vClassName, @Nullable View attachViewGroup, @NotNull EventHandler eventHandler, @Nullable String dispatchEvent) {
        super(mClassName, vClassName, attachViewGroup, eventHandler, dispatchEvent);
    }

    /**
     * Returns false, as do enableAutoExposeTrack and enableAutoAction, so the footer turns down
     * all three of the base presenter's automatic switches: click tracking, exposure tracking and
     * action.
     */
    @Override
    public boolean enableAutoClickTrack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return false;
    }

    @Override
    public boolean enableAutoExposeTrack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return false;
    }

    @Override
    public boolean enableAutoAction() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return false;
    }
}
