/*
 * Serializable lottery record holding an id, title, tag and draw url.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class LotteryVoMo implements Serializable {
    public String lotteryId;
    public String drawUrl;
    public String lotteryTitle;
    public String lotteryTag;
    /**
     * Starts at -1, not 0, until assigned.
     */
    public int costPrice = -1;
}
