/*
 * Banner contract: empty Model and Presenter markers, and a View that renders an image URL and
 * shows or hides an ad flag.
 */
package com.taobao.movie.android.onearch.component.banner;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public final class BannerContract implements IContract {

    public interface Model {
    }

    public interface Presenter {
    }

    public interface View {
        void hideADFlag();

        void renderImage(@NotNull String imageUrl);

        void showADFlag();
    }
}
