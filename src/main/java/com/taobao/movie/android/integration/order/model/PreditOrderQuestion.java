/*
 * Serializable holder for a list of recommended tags and a service URL.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class PreditOrderQuestion implements Serializable {

    /**
     * 推荐标签
     */
    public List<String> alimiTagList;
    /**
     * 淘宝客服电话(定制)
     */
    public String alipayServiceUrl;

}
