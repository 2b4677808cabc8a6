/*
 * Callback contract through which a wish-city list reports clicks and exposures of its city items
 * and of its button for wishing a new city, passing the tapped view, the bound WishCityStation or
 * WishAction, and an int.
 */
package com.alibaba.pictures.bricks.component.discover.listener;

import android.view.View;

import com.alibaba.pictures.bricks.component.discover.WishCityAdapter;
import com.alibaba.pictures.bricks.component.discover.bean.WishAction;
import com.alibaba.pictures.bricks.component.discover.bean.WishCityStation;

import org.jetbrains.annotations.NotNull;

public interface ActionWishCityListener {

    /**
     * Only this callback also receives the row's CityViewHolder, so the implementation can reach
     * that row's views after the click.
     */
    public void onCityWantSeeClick(@NotNull View view, @NotNull WishCityStation wishCityStation, int i, @NotNull WishCityAdapter.CityViewHolder cityViewHolder);

    public void onCityItemSchemaClick(@NotNull View view, @NotNull WishCityStation wishCityStation, int i);

    public void onExposeCityItemView(@NotNull View view, @NotNull WishCityStation wishCityStation, int i);

    public void onWishNewCityBtnClick(@NotNull View view, @NotNull WishAction wishAction, int i);

    public void onExposeWishNewCityBtnView(@NotNull View view, @NotNull WishAction wishAction, int i);
}
