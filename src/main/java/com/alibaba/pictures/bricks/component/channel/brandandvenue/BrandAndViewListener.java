/*
 * Exposes five nullable navigation Actions, one each for the banner, item, coupon button detail,
 * content detail and project detail targets.
 */
package com.alibaba.pictures.bricks.component.channel.brandandvenue;

import com.velnotor.oneservice.nav.Action;

import org.jetbrains.annotations.Nullable;

public interface BrandAndViewListener {

    @Nullable
    Action getBannerAction();

    @Nullable
    Action getItemAction();

    @Nullable
    Action getCouponBtnDetailAction();

    @Nullable
    Action getContentDetailAction();

    @Nullable
    Action getProjectDetailAction();
}
