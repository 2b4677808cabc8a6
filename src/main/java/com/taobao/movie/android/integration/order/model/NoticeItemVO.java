/*
 * Serializable holder grouping a title string with two CommonNoticeMo values; no logic.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class NoticeItemVO implements Serializable {
    public CommonNoticeMo normalNotice;
    public CommonNoticeMo refundEndorseNotice;
    public String title;
}
