package com.alibaba.pictures.bricks.component.channel.brandandvenue;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * @description 品牌背景Model层
 **/
public final class BrandAndVenueBackgroundModel extends AbsModel<GenericItem<ItemValue>, Object> implements BrandAndVenueBackgroundContract.Model {

}
