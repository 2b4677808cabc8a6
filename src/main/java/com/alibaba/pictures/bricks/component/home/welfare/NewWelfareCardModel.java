/*
 * Gives the new welfare card its Model role as an AbsModel over GenericItem whose value is a
 * WelfareNewBean, with no members of its own.
 */
package com.alibaba.pictures.bricks.component.home.welfare;

import com.alibaba.pictures.bricks.bean.WelfareNewBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class NewWelfareCardModel extends AbsModel<GenericItem<ItemValue>, WelfareNewBean> implements
        NewWelfareCardContract.Model {

}
