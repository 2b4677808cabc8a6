/*
 * Plain serializable data holder for an activity's description, tag, URL and icon string list.
 */
package com.taobao.movie.android.app.model.schedule;

import java.io.Serializable;
import java.util.List;

public class ScheduleBankCardInfo implements Serializable {
    public String activityDesc;
    public List<String> activityIcons;
    public String activityTag;
    public String activityUrl;
}
