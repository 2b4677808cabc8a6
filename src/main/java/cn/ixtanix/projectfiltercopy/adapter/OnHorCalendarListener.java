/*
 * Callback for a day click, receiving a Day annotated non-null and an optional, possibly null list
 * of Day values.
 */
package cn.ixtanix.projectfiltercopy.adapter;

import cn.ixtanix.commonbusiness.calendarcopy.bean.Day;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnHorCalendarListener {
    void onCalendarClick(@NotNull Day day, @Nullable List<? extends Day> subDayList);
}
