/*
 * Serializable charge card option; updateParms copies its useFlag into the sale request.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class ChargeCardItemVO implements Serializable {
    public String name;
    public Integer useFlag;
    public String useDesc;
    public String desc;
    public int itemStatus;
    public int useChargeCardAmount;
}
