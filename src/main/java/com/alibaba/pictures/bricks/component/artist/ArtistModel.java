package com.alibaba.pictures.bricks.component.artist;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

/**
 * Holds the artist account card (BaccountInfo) of an item; all behaviour comes from AbsModel.
 */
public class ArtistModel extends AbsModel<IItem<ItemValue>, BaccountInfo> implements ArtistContract.Model<IItem<ItemValue>> {
}
