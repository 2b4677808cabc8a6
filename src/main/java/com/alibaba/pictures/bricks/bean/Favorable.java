/*
 * Contract for items that can be marked as wanted: getId supplies the key, while the want flag,
 * want count and user show status are read and written back through paired getters and setters.
 */
package com.alibaba.pictures.bricks.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Favorable {
    /**
     * 获取 ID，用于收藏或取消收藏
     */
    @NotNull
    String getId();

    /**
     * 设置当前是否已收藏
     *
     * @param want true确认已收藏，false确认未收藏
     */
    void setWant(boolean want);

    /**
     * 获取收藏监听器配置
     *
     * @return 配置信息
     */
    @Nullable
    ScoreAndFavor getScoreAndFavor();

    /**
     * 是否已收藏
     *
     * @return true已收藏，false未收藏
     */
    boolean isWant();

    void setUserShowStatus(int userShowStatus);

    int getUserShowStatus();

    void setWantCount(int wantCount);

    int getWantCount();
}
