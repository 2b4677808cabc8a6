/*
 * New-notice alert: log id, the alert flag, an action URL and a raw payload string.
 */
package com.taobao.movie.android.common.message.model;

import java.io.Serializable;

public class NoticeAlertMo implements Serializable {

    public String logId;
    /**
     * hasNew
     */
    public boolean alert;
    public String actionUrl;
    public String payload;
}
