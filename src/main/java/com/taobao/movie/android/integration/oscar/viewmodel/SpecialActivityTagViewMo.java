/*
 * Serializable pair of a type code and an activity id, held by SchedulePageTagViewMo.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import java.io.Serializable;

public class SpecialActivityTagViewMo implements Serializable {
    public int type;
    public String activityId; // 券包ID
}
