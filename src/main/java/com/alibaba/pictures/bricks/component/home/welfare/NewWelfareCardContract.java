/*
 * Declares the new welfare card's view, which binds a possibly null WelfareNewBean, plus empty
 * Model and Present roles.
 */
package com.alibaba.pictures.bricks.component.home.welfare;

import com.alibaba.pictures.bricks.bean.WelfareNewBean;

import org.jetbrains.annotations.Nullable;

public interface NewWelfareCardContract {

    interface Model {
    }

    interface View {
        void bindView(@Nullable WelfareNewBean value);
    }

    interface Present {
    }

}
