package com.velnotor.onearch.adapter.component.header;

import androidx.annotation.Nullable;

import com.velnotor.oneservice.nav.Action;

/**
 * The View, Presenter and Model contracts of a component's generic header (title, sub title,
 * up to two action buttons with an arrow, background and height).
 */
public final class GenericHeaderContract {

    public interface View {
        void renderBackground(int startColor, int endColor);

        void renderHeight(int height);

        void renderTitle(@Nullable String title);

        void renderTitleTextColor(int color);

        void renderHeaderPaddingLeft(int padding);

        void renderHeaderPaddingRight(int padding);

        void renderSubTitle(@Nullable String subTitle);

        void renderSubTitleTextColor(int color);

        void renderTitleRightTextColor(int color);

        void renderTitleRightImage(@Nullable String url);

        void renderBtnOne(@Nullable String text, @Nullable Action action);

        void renderBtnTwo(@Nullable String text, @Nullable Action action);

        void hideBtnOne();

        void hideBtnTwo();

        void showRightArrow();

        void hideRightArrow();
    }

    public interface Presenter {
    }

    public interface Model {
        /** The header height, or null to keep the layout's. */
        @Nullable
        Integer getHeaderHeight();
    }
}
