/*
 * Serializable seat recommendation: a status, the recommended seat ids and a tip text.
 */
package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;
import java.util.List;

public class RecommendSeatInfo implements Serializable {

    /**
     * 推荐状态，默认为1
     */
    public int status = 1;

    /**
     * 推荐座位id
     */
    public List<String> recommendSeatIds;

    /**
     *  提示文字
     */
    public String tip;
}
