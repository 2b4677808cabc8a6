/*
 * Serializable holder for a recommended payment combination's reduce tag, recommend status and
 * texts.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class BestPaymentItemVo implements Serializable {

    public String reduceTag;
    public int recommendStatus;//#推荐组合状态 -1或者null不推荐 1推荐
    public String recommendText;//#推荐文案
    public String totalReduceText;//#订单立省：26.5元
}
