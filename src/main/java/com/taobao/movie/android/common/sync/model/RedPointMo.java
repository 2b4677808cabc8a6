/*
 * Serializable red-point entry with a widget id, a style string and two integer flags.
 */
package com.taobao.movie.android.common.sync.model;

import java.io.Serializable;

public class RedPointMo implements Serializable {
    public String widgetId;
    public String style;
    public int temporary;
    public int persistence;
}
