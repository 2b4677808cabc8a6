/*
 * Model for a category ball: an AbsModel typed to GenericItem data and CategoryBallBean, adding no
 * members.
 */
package com.alibaba.pictures.bricks.component.channel.icon;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class CategoryBallModel extends AbsModel<GenericItem<ItemValue>, CategoryBallBean> implements CategoryBallContract.Model {

}
