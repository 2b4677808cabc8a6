/*
 * Contract for a tourism line item: Model and Presenter are empty, and the View binds a
 * TourismLineBean with its position and count and can show or hide a bottom divider.
 */
package com.alibaba.pictures.bricks.component.channel.tourismline;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public final class TourismLineContract implements IContract {
    public interface Model {
    }

    public interface Presenter {
    }

    public interface View {
        void bindData(@NotNull TourismLineBean spotsBean, int position, int count);

        void showBottomDivider(boolean show);
    }
}
