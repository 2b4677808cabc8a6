/*
 * String keys naming the color tokens: gray-scale steps cg_0 to cg_7 plus a rank entry, the
 * semantic colors plus a rank entry, and a start/end pair for each gradient. Unlike the other
 * token interfaces here, it does not extend StrategyToken.
 */
package com.velnotor.resource.token;

/**
 * 资源文件token
 */
public interface ColorStrategyToken {
    /**
     * 灰阶(颜色类)
     */
    String CG_0 = "cg_0";
    String CG_1 = "cg_1";
    String CG_2 = "cg_2";
    String CG_3 = "cg_3";
    String CG_4 = "cg_4";
    String CG_5 = "cg_5";
    String CG_6 = "cg_6";
    String CG_7 = "cg_7";
    String CG_RANK = "cg_rank";


    /**
     * 语义颜色
     */

    String CB_GRAY = "cb_gray";
    String CB_BLUE = "cb_blue";
    String CB_GREEN = "cb_green";
    String CB_RED = "cb_red";
    String CB_ORANGE = "cb_orange";
    String CB_PURPLE = "cb_purple";
    String CB_RANK = "cb_rank";

    /**
     * 渐变色
     */
    String G_MASK_POSTERS_START = "g_mask_posters_start";
    String G_MASK_POSTERS_END = "g_mask_posters_end";
    String G_BLUE_START = "g_blue_start";
    String G_BLUE_END = "g_blue_end";
    String G_GREEN_START = "g_green_start";
    String G_GREEN_END = "g_green_end";
    String G_RED_START = "g_red_start";
    String G_RED_END = "g_red_end";
    String G_ORANGE_START = "g_orange_start";
    String G_ORANGE_END = "g_orange_end";
    String G_PURPLE_START = "g_purple_start";
    String G_PURPLE_END = "g_purple_end";
}
