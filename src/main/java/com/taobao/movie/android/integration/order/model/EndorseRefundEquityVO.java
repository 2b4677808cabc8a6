/*
 * Serializable record with a canApply flag and display strings for description, score, tips, title
 * and user score; it holds no logic.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class EndorseRefundEquityVO implements Serializable {
    public boolean canApply;
    public String desc;
    public String score;
    public String tips;
    public String title;
    public String userScore;
}
