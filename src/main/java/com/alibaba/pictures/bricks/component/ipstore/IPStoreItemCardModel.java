/*
 * Ties the item card's model to AbsModel, typed by GenericItem<ItemValue> and IPStoreItemCardBean,
 * and declares no members of its own.
 */
package com.alibaba.pictures.bricks.component.ipstore;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class IPStoreItemCardModel extends AbsModel<GenericItem<ItemValue>, IPStoreItemCardBean>
        implements IPStoreItemCardContract.Model {


}
