/*
 * Holds the feed data for one card. parseModelImpl converts the item's property data into a
 * FeedInfoModel, and getFeedInfoModel returns it, so the getter yields null until parsing has run.
 * Each method first asks InstrumentAPI whether the ISurgeon registered for its key handles the
 * call, and if so hands the whole call to it.
 */
package com.taobao.movie.android.app.search.v2.component.information;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public class InformationModel extends AbsModel<GenericItem<ItemValue>,Object>
        implements InformationContract.Model{

    /**
     * Static, so one dispatcher covers every instance; when support returns false, each method
     * runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private FeedInfoModel feedInfoModel;

    @Override
    public FeedInfoModel getFeedInfoModel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (FeedInfoModel) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return feedInfoModel;
    }

    @Override
    public void parseModelImpl(GenericItem<ItemValue> genericItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, genericItem});
            return;
        }
        // Replaced on every parse, so a recycled item always reflects the latest bound data.
        feedInfoModel = genericItem.getProperty().getData().toJavaObject(FeedInfoModel.class);
    }
}
