/*
 * Groups the banner's Model, Presenter and View roles; only View declares a method, renderImage,
 * which takes a BannerBean.
 */
package com.alibaba.pictures.bricks.artist.banner;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public final class BannerContract implements IContract {

    public interface Model {
    }

    public interface Presenter {
    }

    public interface View {
        void renderImage(@NotNull BannerBean data);
    }
}
