/*
 * Groups the Model, Presenter and View roles for a tourism spots item; only the View declares a
 * method, which binds one bean.
 */
package com.alibaba.pictures.bricks.component.channel.tourism;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public final class TourismSpotsContract implements IContract {
    public interface Model {
    }

    public interface Presenter {
    }

    public interface View {
        void bindData(@NotNull TourismSpotsBean item, int position, int count);
    }
}
