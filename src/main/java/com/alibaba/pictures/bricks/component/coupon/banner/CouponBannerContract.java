/*
 * Declares the roles of the coupon banner component: the model supplies a non-null PicInfoBean and
 * the view renders that bean as an image.
 */
package com.alibaba.pictures.bricks.component.coupon.banner;

import com.alibaba.pictures.bricks.bean.PicInfoBean;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public final class CouponBannerContract implements IContract {

    public interface Model {

        @NotNull
        PicInfoBean getContent();

    }

    public interface View {

        void renderImage(@NotNull PicInfoBean bean);

    }

    public interface Presenter {


    }
}
