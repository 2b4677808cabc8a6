package com.velnotor.onearch.adapter.component.header;

import androidx.annotation.Nullable;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * The model of a generic header item; the header's texts are read from the item data by the
 * presenter. No height is given by the data, so the layout's height stays.
 */
public class GenericHeaderModel extends AbsModel<GenericItem<ItemValue>, Object> implements GenericHeaderContract.Model {

    private Integer headerHeight;

    @Nullable
    @Override
    public Integer getHeaderHeight() {
        return headerHeight;
    }
}
