/*
 * The model for the coming-show project item. It fixes AbsModel's types to GenericItem<ItemValue>
 * and HomeProjectItemBean and adds no members, and it also fills the contract's empty Model role.
 */
package com.alibaba.pictures.bricks.component.home;

import com.alibaba.pictures.bricks.bean.HomeProjectItemBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class HomeProjectItemComingShowModel extends AbsModel<GenericItem<ItemValue>, HomeProjectItemBean>
        implements HomeProjectItemComingShowContract$Model {
}
