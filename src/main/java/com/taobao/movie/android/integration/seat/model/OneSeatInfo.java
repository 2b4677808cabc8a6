package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

/**
 * Serializable wording for the single-ticket prompt: a title, a main text, and tips shown on its
 * left and right.
 */
public class OneSeatInfo implements Serializable {
    /**
     * 标题
     */
    public String title;
    /**
     * 提示词
     */
    public String text;
    /**
     * 左侧提示词
     */
    public String leftTips;
    /**
     * 右侧提示
     */
    public String rightTips;
}
