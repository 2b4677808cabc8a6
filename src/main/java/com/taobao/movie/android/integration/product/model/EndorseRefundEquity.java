/*
 * Title, description and target page address for an endorse or refund benefit entry.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class EndorseRefundEquity implements Serializable {
    public String title;     // 标题
    public String desc;      // 描述
    public String equityPageUrl;      // 跳转页面地址

}
