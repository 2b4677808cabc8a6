/*
 * Holds the cinema of one search result card: parseModelImpl converts the item's property data
 * into a CinemaMo, and getData returns it to the presenter.
 */
package com.taobao.movie.android.app.search.v2.component.cinema;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;


public class CinemaModel extends AbsModel<GenericItem<ItemValue>, Object> implements
        CinemaContract.Model {
    private static transient ISurgeon $surgeonFlag;

    private CinemaMo cinemaMo;

    @Override
    public void parseModelImpl(GenericItem<ItemValue> item) {
        ISurgeon surgeon = $surgeonFlag;
        // A supporting $surgeonFlag handler receives the item instead, leaving cinemaMo unchanged.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, item});
            return;
        }
        // Stores the converted object for getData; until this runs, getData returns null.
        cinemaMo = item.getProperty().getData().toJavaObject(CinemaMo.class);
    }

    @Override
    public CinemaMo getData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (CinemaMo) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return cinemaMo;
    }
}
