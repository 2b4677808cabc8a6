/*
 * Serializable image, description and link for one activity banner attached to a schedule.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import java.io.Serializable;

public class ScheduleActivityBannerMo implements Serializable{
    public String activityImage;
    public String activityDesc;
    public String activityUrl;
}
