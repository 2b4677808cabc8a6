package com.taobao.movie.android.arch.recyclerview;

import org.jetbrains.annotations.NotNull;

/**
 * ViewHolder 插件
 */
public interface ViewHolderPlugin {

    /**
     * 将插件功能应用到给定的 ViewHolder
     */
    <T extends BaseViewHolder> void onApply(@NotNull T vh);
}
