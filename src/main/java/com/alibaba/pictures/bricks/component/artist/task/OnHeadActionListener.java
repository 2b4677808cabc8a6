/*
 * Callback interface for head items shown by a HeadInTourViewHolder. Each of the three callbacks
 * receives the HeadBean, its position and the holder. The highlight callback also takes a flag
 * giving the new highlight state.
 */
package com.alibaba.pictures.bricks.component.artist.task;

import com.alibaba.pictures.bricks.component.artist.HeadInTourViewHolder;
import com.alibaba.pictures.bricks.component.artist.bean.HeadBean;

import org.jetbrains.annotations.NotNull;

public interface OnHeadActionListener {
    void onHeadClick2Jump(@NotNull HeadBean headBean, int position, @NotNull HeadInTourViewHolder holder);

    void onHeadViewExpose(@NotNull HeadBean headBean, int position, @NotNull HeadInTourViewHolder holder);

    void onHeadHighlight(@NotNull HeadBean headBean, int position, @NotNull HeadInTourViewHolder holder,
                         boolean isHighlight);
}
