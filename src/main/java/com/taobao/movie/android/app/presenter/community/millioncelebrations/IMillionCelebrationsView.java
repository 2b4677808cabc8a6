/*
 * LCEE view contract for the million-celebrations badge query. Success delivers a non-null
 * MillionCelebrationsVO with an isEmpty flag; failure delivers a nullable message and a boolean.
 */
package com.taobao.movie.android.app.presenter.community.millioncelebrations;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMillionCelebrationsView extends ILceeView {
    void onGetMillionBadgeSuccess(@NotNull MillionCelebrationsVO mo, boolean isEmpty);

    void onGetMillionBadgeFail(@Nullable String msg, boolean message);
}
