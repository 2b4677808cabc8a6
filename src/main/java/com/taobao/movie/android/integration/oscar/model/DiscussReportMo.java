/*
 * Carries a discussion report as a numeric type plus a free-text reason, both set in the
 * constructor.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class DiscussReportMo implements Serializable {
    public int type;
    public String reason;

    public DiscussReportMo(int type, String reason) {
        this.type = type;
        this.reason = reason;
    }
}
