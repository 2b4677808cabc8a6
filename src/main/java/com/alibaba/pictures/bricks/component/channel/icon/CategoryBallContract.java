/*
 * Groups the category ball MVP interfaces; only View declares work, binding a non-null
 * CategoryBallBean with its card size and an index.
 */
package com.alibaba.pictures.bricks.component.channel.icon;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public final class CategoryBallContract implements IContract {

    public interface Model {
    }

    public interface View {

        void bindData(@NotNull CategoryBallBean categoryBallBean, int cardSize, int index);
    }

    public interface Presenter {
    }
}
