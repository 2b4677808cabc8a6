/*
 * Serializable charge tier: a long time threshold and three integer charge amounts.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class ChargeRule implements Serializable {
	public long minTimeLine;
	public int cinemaCharge;
	public int totalCharge;
	public int tppCharge;
}
