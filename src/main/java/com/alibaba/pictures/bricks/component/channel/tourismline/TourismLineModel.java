/*
 * Model for a tourism line item that takes all its behaviour from AbsModel, typed by a generic
 * item and TourismLineBean.
 */
package com.alibaba.pictures.bricks.component.channel.tourismline;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class TourismLineModel extends AbsModel<GenericItem<ItemValue>, TourismLineBean> implements TourismLineContract.Model {
}
