/*
 * Groups the Model, View and Present roles for a brand item; only View declares a method,
 * bindView.
 */
package com.alibaba.pictures.bricks.component.livehighlight.brand;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.Nullable;

public interface LiveBrandContract extends IContract {
    interface Model {

    }

    interface View {
        void bindView(@Nullable final LiveBrandItemBean bean);
    }

    interface Present {
    }
}
