/*
 * Summarises awards with intro text, a list of award seasons and an overall jump URL; each of
 * these may be null.
 */
package com.taobao.movie.android.integration.oscar.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public class AwardSimple implements Serializable {
    /**
     * 奖项简介
     */
    @Nullable
    public String awardText;
    /**
     * 奖项届次列表
     */
    @Nullable
    public ArrayList<AwardSeasonSimple> awardSeasonList;
    /**
     * 奖项总跳转
     */
    @Nullable
    public String awardUrl;
}
