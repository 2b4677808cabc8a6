/*
 * Serializable result model for the push token upload call, holding only a model string.
 */
package com.taobao.movie.android.common.liveview;

import java.io.Serializable;

public class PushTokenReportMo implements Serializable{
    public String model;
}
