/*
 * Binds a GenericItem of ItemValue to SearchResultDispatchTabBean through AbsModel and adds no
 * members of its own.
 */
package com.alibaba.pictures.bricks.component.search.dispatchtab;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class SearchResultDispatchTabModel extends AbsModel<GenericItem<ItemValue>, SearchResultDispatchTabBean> implements SearchResultDispatchTabContract.Model {
}
