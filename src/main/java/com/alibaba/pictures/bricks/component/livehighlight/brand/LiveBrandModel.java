/*
 * Declares the brand item's model as an AbsModel typed on GenericItem<ItemValue> and
 * LiveBrandItemBean, adding no members.
 */
package com.alibaba.pictures.bricks.component.livehighlight.brand;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class LiveBrandModel extends AbsModel<GenericItem<ItemValue>, LiveBrandItemBean>
    implements LiveBrandContract.Model {
}
