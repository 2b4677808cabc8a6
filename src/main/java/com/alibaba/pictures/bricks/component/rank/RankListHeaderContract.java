/*
 * Empty model, presenter and view role interfaces for the rank list header.
 */
package com.alibaba.pictures.bricks.component.rank;

public interface RankListHeaderContract {
    interface Model {

    }

    interface Present {

    }

    interface View {

    }
}
