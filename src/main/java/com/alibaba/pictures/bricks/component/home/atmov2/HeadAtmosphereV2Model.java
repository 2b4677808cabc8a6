/*
 * The model for the second head atmosphere component. It fixes AbsModel's types to
 * GenericItem<ItemValue> and HeadAtmosphereV2Bean and adds no members of its own.
 */
package com.alibaba.pictures.bricks.component.home.atmov2;

import com.alibaba.pictures.bricks.bean.HeadAtmosphereV2Bean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class HeadAtmosphereV2Model extends AbsModel<GenericItem<ItemValue>, HeadAtmosphereV2Bean>
        implements HeadAtmosphereV2Contract.Model {
}
