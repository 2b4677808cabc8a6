/*
 * Result index for a show with media, animation url and lottery result; index and the two statuses
 * are boxed Integers and may be null.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ShowResultIndexMo implements Serializable {
    public String animationUrl;
    public Integer index;
    public MediaMo media;
    public Integer oriStatus;
    public Integer status;
    public WantShowLotteryResult wantShowLotteryResult;
}
