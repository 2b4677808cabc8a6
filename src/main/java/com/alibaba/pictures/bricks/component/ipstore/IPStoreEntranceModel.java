/*
 * Ties the entrance card's model to AbsModel, typed by GenericItem<ItemValue> and
 * IPStoreEntranceBean, and declares no members of its own.
 */
package com.alibaba.pictures.bricks.component.ipstore;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class IPStoreEntranceModel extends AbsModel<GenericItem<ItemValue>, IPStoreEntranceBean>
        implements IPStoreEntranceContract.Model {


}
