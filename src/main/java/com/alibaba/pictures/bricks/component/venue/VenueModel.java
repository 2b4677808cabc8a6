/*
 * Adds no members to AbsModel, which it fixes to IItem<ItemValue> and VenueBean while implementing
 * VenueContract.Model.
 */
package com.alibaba.pictures.bricks.component.venue;

import com.alibaba.pictures.bricks.bean.VenueBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

public class VenueModel extends AbsModel<IItem<ItemValue>, VenueBean> implements VenueContract.Model<IItem<ItemValue>> {
}
