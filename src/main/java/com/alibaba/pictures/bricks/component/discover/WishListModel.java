/*
 * Model for the wish list that inherits all behaviour from AbsModel, with Object as its data type.
 */
package com.alibaba.pictures.bricks.component.discover;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class WishListModel extends AbsModel<GenericItem<ItemValue>, Object> implements WishListContract.Model {
}
