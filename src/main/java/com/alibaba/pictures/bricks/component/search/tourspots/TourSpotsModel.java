/*
 * Declares the tour spot card model as an AbsModel over GenericItem<ItemValue> and TourSpotsBean;
 * it adds no members and only marks the contract's Model role.
 */
package com.alibaba.pictures.bricks.component.search.tourspots;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class TourSpotsModel extends AbsModel<GenericItem<ItemValue>, TourSpotsBean> implements TourSpotsContract.Model {
}
