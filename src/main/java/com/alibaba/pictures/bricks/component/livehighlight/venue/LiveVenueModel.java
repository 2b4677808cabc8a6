/*
 * Declares the venue model as an adapter base model typed on generic items and venue beans, with
 * no members of its own.
 */
package com.alibaba.pictures.bricks.component.livehighlight.venue;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class LiveVenueModel extends AbsModel<GenericItem<ItemValue>, LiveVenueItemBean> implements LiveVenueContract.Model {

}
