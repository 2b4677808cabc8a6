/*
 * Gives the new welfare block a model typed as AbsModel over GenericItem with an Object value,
 * filling the generic horizontal contract's Model role.
 */
package com.alibaba.pictures.bricks.component.home.welfare;

import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalContract;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class HomeNewWelfareModel extends AbsModel<GenericItem<ItemValue>, Object> implements GenericHorizontalContract.Model {

}
