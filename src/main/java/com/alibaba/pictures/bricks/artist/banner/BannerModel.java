/*
 * Banner model on AbsModel that binds a GenericItem of ItemValue to BannerBean data and adds
 * nothing of its own.
 */
package com.alibaba.pictures.bricks.artist.banner;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class BannerModel extends AbsModel<GenericItem<ItemValue>, BannerBean> implements BannerContract.Model {
}
