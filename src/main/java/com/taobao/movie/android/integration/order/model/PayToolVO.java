/*
 * Serializable display data for one payment option row: type code, name, tip, icons and whether it
 * is chosen.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class PayToolVO implements Serializable {
    public String payOptionType; //支付方式类型code，参考PayType
    public String payOptionName;// 持卡人
    public String payOptionTip;//xxxx (尾号)
    public String payOptionIconUrl;//卡的icon
    public String payOptionSubIconUrl;//卡的标题 tip
    /**
     * Primitive boolean, so an option defaults to not selected.
     */
    public boolean selected;
}
