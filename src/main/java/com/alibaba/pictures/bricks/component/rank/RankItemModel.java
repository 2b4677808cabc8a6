/*
 * Rank item model typed on GenericItem<ItemValue> and RankItemBean; all of its behaviour comes
 * from AbsModel.
 */
package com.alibaba.pictures.bricks.component.rank;

import com.alibaba.pictures.bricks.component.rank.bean.RankItemBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class RankItemModel extends AbsModel<GenericItem<ItemValue>, RankItemBean> implements RankItemContract.Model {

}
