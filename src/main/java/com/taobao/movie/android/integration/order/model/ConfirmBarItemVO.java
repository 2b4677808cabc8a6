/*
 * Serializable texts and amount for the order confirm bar: payment type, button labels and amount
 * descriptions.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class ConfirmBarItemVO implements Serializable {

    public Integer confirmAmout;
    public String payTypeDesc;
    public String confirmButtonDesc;
    public String confirmButtonSubDesc;
    public String confirmAmoutDesc;
    public String commonConfirmDesc;
}
