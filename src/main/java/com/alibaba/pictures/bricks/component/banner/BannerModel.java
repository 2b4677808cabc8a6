/*
 * Fills the banner contract's model role with AbsModel, parameterised by GenericItem<ItemValue>
 * and BannerBean; it adds no members.
 */
package com.alibaba.pictures.bricks.component.banner;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class BannerModel extends AbsModel<GenericItem<ItemValue>, BannerBean> implements BannerContract.Model {
}
