package com.alibaba.pictures.bricks.component.channel.icon;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * @description Model
 **/
public final class BallGridModel extends AbsModel<GenericItem<ItemValue>, Object> implements BallGridContract.Model {

}
