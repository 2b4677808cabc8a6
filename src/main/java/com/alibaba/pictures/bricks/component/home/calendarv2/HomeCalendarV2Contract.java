/*
 * Declares the view and presenter sides of the calendar card. The view binds a HomeCalendarV2Bean
 * at a position and switches full-screen mode, and the presenter handles clicks and exposure for a
 * bean; the model side declares no methods.
 */
package com.alibaba.pictures.bricks.component.home.calendarv2;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public interface HomeCalendarV2Contract extends IContract {

    interface View {

        void bindView(@NotNull HomeCalendarV2Bean bean, int position);
        void changeScreenMode(boolean fullScreen);
    }

    interface Model {

    }

    interface Present {

        void onClick(@NotNull HomeCalendarV2Bean dateBean);
        void expose(@NotNull HomeCalendarV2Bean dateBean);
    }
}
