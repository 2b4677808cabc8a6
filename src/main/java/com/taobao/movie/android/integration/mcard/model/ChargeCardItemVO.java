/*
 * Serializable summary of a charge-card deduction: amount taken from the card, remaining amount to
 * pay, and a title and message.
 */
package com.taobao.movie.android.integration.mcard.model;

import java.io.Serializable;

public class ChargeCardItemVO implements Serializable {
    public Integer useChargeCardAmount;
    public Integer realPayAmount;
    public String title;
    public String message;
}
