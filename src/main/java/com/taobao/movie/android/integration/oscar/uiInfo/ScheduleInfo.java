/*
 * Wraps the schedule models for a listing in one public list field.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.ScheduleMo;

import java.util.ArrayList;

public class ScheduleInfo {
    public ArrayList<ScheduleMo> scheduleList;
}
