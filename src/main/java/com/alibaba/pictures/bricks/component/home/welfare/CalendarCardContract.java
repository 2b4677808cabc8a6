/*
 * Declares the calendar card's view, which binds a non-null WelfareCalendarBean, plus empty Model
 * and Present roles.
 */
package com.alibaba.pictures.bricks.component.home.welfare;

import com.alibaba.pictures.bricks.bean.WelfareCalendarBean;

import org.jetbrains.annotations.NotNull;

public interface CalendarCardContract {

    interface Model {
    }

    interface View {
        void bindView(@NotNull WelfareCalendarBean value);
    }

    interface Present {
    }

}
