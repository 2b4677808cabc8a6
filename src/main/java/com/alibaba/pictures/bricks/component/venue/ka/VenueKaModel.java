/*
 * Binds the card's item to a VenueBean value, which the presenter reads through getValue().
 */
package com.alibaba.pictures.bricks.component.venue.ka;

import com.alibaba.pictures.bricks.bean.VenueBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

public class VenueKaModel extends AbsModel<IItem<ItemValue>, VenueBean> implements VenueKaContract.Model<IItem<ItemValue>> {

}
