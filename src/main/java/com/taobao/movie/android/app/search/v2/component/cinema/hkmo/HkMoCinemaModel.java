/*
 * Model for the cinema card: an AbsModel over a GenericItem whose value type is HkMoCinemaBean,
 * adding nothing beyond the empty contract interface.
 */
package com.taobao.movie.android.app.search.v2.component.cinema.hkmo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

@StabilityInferred(parameters = 0)
public final class HkMoCinemaModel extends AbsModel<GenericItem<ItemValue>, HkMoCinemaBean> implements HkMoCinemaContract.Model {
    public static final int $stable = 0;
}
