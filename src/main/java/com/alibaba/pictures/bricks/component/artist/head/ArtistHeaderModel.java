/*
 * Artist header model that adds no members of its own; all behaviour comes from AbsModel, with a
 * GenericItem of ItemValue and ArtistHeadBean as its type parameters.
 */
package com.alibaba.pictures.bricks.component.artist.head;

import com.alibaba.pictures.bricks.component.artist.head.bean.ArtistHeadBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class ArtistHeaderModel extends AbsModel<GenericItem<ItemValue>, ArtistHeadBean> implements ArtistHeaderContract.Model {
}
