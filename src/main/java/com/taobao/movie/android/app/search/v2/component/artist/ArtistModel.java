/*
 * Model for an artist search result card, typed on a GenericItem of ItemValue and an ArtisteMo; it
 * adds no members beyond the $stable constant.
 */
package com.taobao.movie.android.app.search.v2.component.artist;

import androidx.compose.runtime.internal.StabilityInferred;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

@StabilityInferred(
    parameters = 0
)
public final class ArtistModel extends AbsModel<GenericItem<ItemValue>, ArtisteMo> implements ArtistContract.Model {
    public static final int $stable = 0;
}
