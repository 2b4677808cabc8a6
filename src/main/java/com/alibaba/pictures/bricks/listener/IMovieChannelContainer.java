/*
 * Declares how a movie channel container stores its current tab index and a cinema tab fragment
 * that may be null.
 */
package com.alibaba.pictures.bricks.listener;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Nullable;

public interface IMovieChannelContainer {

    void setCurrentTabIndex(int index);

    int getCurrentTabIndex();

    void setCinemaTabFragment(@Nullable Fragment fragment);

    @Nullable
    Fragment getCinemaTabFragment();
}
