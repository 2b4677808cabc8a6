/*
 * Serializable holder for a marketing URL with its begin and end dates kept as strings.
 */
package com.taobao.movie.android.sdk.infrastructure.tms.model;

import java.io.Serializable;

public class MarketingMo implements Serializable {
    public String url;
    public String beginDate;
    public String endDate;
}
