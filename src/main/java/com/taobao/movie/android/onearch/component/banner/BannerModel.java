/*
 * Banner model tying GenericItem<ItemValue> items to BannerBean data via AbsModel, adding no
 * members.
 */
package com.taobao.movie.android.onearch.component.banner;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class BannerModel extends AbsModel<GenericItem<ItemValue>, BannerBean> implements BannerContract.Model {
}
