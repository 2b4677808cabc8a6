/*
 * Refund-benefit offer: an apply flag, title, score, tips, description and the user's score, with
 * the scores held as strings.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class RefundEquity implements Serializable {
    public boolean canApply; //是否可申请
    public String title; //标题
    public String score; //1401
    public String tips; //1401超出配额不可使用
    public String desc; //描述
    public String userScore; //9200
}
