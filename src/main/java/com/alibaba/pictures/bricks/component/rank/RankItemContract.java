/*
 * Groups the model, presenter and view roles of a rank item; only View requires a method.
 */
package com.alibaba.pictures.bricks.component.rank;

import org.jetbrains.annotations.NotNull;

public interface RankItemContract {
    interface Model {

    }

    interface Present {

    }

    interface View {
        @NotNull
        RankListItemHolder getViewHolder();
    }
}
