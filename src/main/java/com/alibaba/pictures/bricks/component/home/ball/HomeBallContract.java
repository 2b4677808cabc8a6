package com.alibaba.pictures.bricks.component.home.ball;

import com.youku.arch.v3.view.IContract;

/**
 * Contract of the home ball (entry icon) row; its models (such as HomeCalendarV2Model) only hold
 * the item's bean.
 */
public interface HomeBallContract extends IContract {

    interface Model {
    }
}
