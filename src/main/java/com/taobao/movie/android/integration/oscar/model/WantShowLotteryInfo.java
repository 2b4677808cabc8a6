/*
 * Serializable lottery state; lotterySended is a Boolean that can be null, unlike the primitive
 * lotteryExpired.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class WantShowLotteryInfo implements Serializable {

    public Boolean lotterySended;

    public String lotteryTip;

    public boolean lotteryExpired;

}
