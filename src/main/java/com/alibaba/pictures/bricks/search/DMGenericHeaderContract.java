package com.alibaba.pictures.bricks.search;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.Nullable;

/**
 * Groups the View, Presenter and Model contracts. Height and corner are nullable, so callers must
 * handle missing values.
 */
public final class DMGenericHeaderContract implements IContract {

    /**
     * Contract 中与 View 相关的契约
     */
    public interface View {
        /**
         * 更新标题
         *
         * @param title 标题
         */
        void renderTitle(@Nullable String title);
    }

    /**
     * Contract 中与 Presenter 相关的契约
     */
    public interface Presenter {
    }

    /**
     * Model 相关的契约
     */
    public interface Model {

        /**
         * 头部视图的高度
         */
        @Nullable
        Integer getHeaderHeight();

        /**
         * 头部的圆角
         */
        @Nullable Integer getHeaderCorner();
    }
}
