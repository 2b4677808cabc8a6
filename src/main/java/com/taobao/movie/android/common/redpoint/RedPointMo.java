/*
 * One red-point entry, copied field by field into a BadgeInfo by the receiver.
 */
package com.taobao.movie.android.common.redpoint;

import java.io.Serializable;

public class RedPointMo implements Serializable {
    public String style;
    public int persistence;          // 持久数字
    public int temporary;            //  临时数字
    public String widgetId;
}
