/*
 * Serializable score record: a numeric score with its name, a type code and a rating count with
 * display text.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ScoreDetail implements Serializable {

    //普通评分
    public static final int NORMAL_SCORE = 1;
    //点印评分
    public static final int DIANYIN_SCORE = 2;

    public Double score;

    public String scoreName;

    /**
     * Boxed, so it may be null; the constants above give its two known values.
     */
    public Integer scoreType;//NORMAL-1、DIANYIN-2

    public Integer scoreCount;

    public String scoreCountDesc;


}
