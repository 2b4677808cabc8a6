/*
 * Model for a tourism spots item that takes everything from AbsModel, typed by a generic item and
 * TourismSpotsBean, and adds no members.
 */
package com.alibaba.pictures.bricks.component.channel.tourism;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class TourismSpotsModel extends AbsModel<GenericItem<ItemValue>, TourismSpotsBean> implements TourismSpotsContract.Model {
}
