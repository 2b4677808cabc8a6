/*
 * Model with no members of its own: it inherits AbsModel typed on a GenericItem of ItemValue and a
 * HomeCalendarV2Bean, and implements the ball component's model contract.
 */
package com.alibaba.pictures.bricks.component.home.calendarv2;

import com.alibaba.pictures.bricks.component.home.ball.HomeBallContract;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class HomeCalendarV2Model extends AbsModel<GenericItem<ItemValue>, HomeCalendarV2Bean>
        implements HomeBallContract.Model {
}
