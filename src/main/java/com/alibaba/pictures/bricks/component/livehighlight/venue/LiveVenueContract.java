/*
 * Declares empty model and presenter roles, plus a view role that binds one possibly null venue
 * item.
 */
package com.alibaba.pictures.bricks.component.livehighlight.venue;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.Nullable;

public interface LiveVenueContract extends IContract {
    interface Model {

    }

    interface Present {

    }

    interface View {
        void bindView(@Nullable LiveVenueItemBean venueItemBean);
    }

}
