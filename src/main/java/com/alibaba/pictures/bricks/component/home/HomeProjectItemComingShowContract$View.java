/*
 * The view role for a coming-show project item. bindView takes a non-null HomeProjectItemBean, and
 * resetView takes no arguments.
 */
package com.alibaba.pictures.bricks.component.home;

import com.alibaba.pictures.bricks.bean.HomeProjectItemBean;

import org.jetbrains.annotations.NotNull;

public interface HomeProjectItemComingShowContract$View {

    void bindView(@NotNull HomeProjectItemBean itemBean);

    void resetView();
}
