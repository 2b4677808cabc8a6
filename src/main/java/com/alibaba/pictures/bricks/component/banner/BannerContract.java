/*
 * Groups the banner's model, presenter and view interfaces; only the view declares methods, for
 * rendering an image URL and showing or hiding the AD flag.
 */
package com.alibaba.pictures.bricks.component.banner;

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
