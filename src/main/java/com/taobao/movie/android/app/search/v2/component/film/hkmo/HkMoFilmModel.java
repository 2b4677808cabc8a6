/*
 * Binds the film card's generic item to HkMoFilmBean as AbsModel's second type argument. It adds
 * no members of its own beyond the stability marker.
 */
package com.taobao.movie.android.app.search.v2.component.film.hkmo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

@StabilityInferred(parameters = 0)
public final class HkMoFilmModel
        extends AbsModel<GenericItem<ItemValue>,HkMoFilmBean> implements HkMoFilmContract.Model {

    public static final int $stable = 0;

}
