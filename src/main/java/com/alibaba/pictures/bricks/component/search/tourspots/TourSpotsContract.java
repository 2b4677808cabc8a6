/*
 * Groups the tour spot card's Model, Presenter and View interfaces; only View declares a method,
 * bindData, taking a non-null bean and two ints.
 */
package com.alibaba.pictures.bricks.component.search.tourspots;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public final class TourSpotsContract implements IContract {

    public interface Model {
    }

    public interface Presenter {
    }

    public interface View {
        void bindData(@NotNull TourSpotsBean tourSpotsBean, int i, int i2);
    }
}
