/*
 * Footer model typed on GenericItem<ItemValue> and RankListHeaderBean, the same bean the header
 * model uses; it adds no members.
 */
package com.alibaba.pictures.bricks.component.rank;

import com.alibaba.pictures.bricks.component.rank.bean.RankListHeaderBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class RankListFooterModel extends AbsModel<GenericItem<ItemValue>, RankListHeaderBean> {

}
