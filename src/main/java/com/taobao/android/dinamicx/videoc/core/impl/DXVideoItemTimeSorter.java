/*
 * Comparator that orders expose records by expose time, earliest first. Both arguments are cast to
 * ViewExposeData, so other element types throw ClassCastException.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

import com.taobao.android.dinamicx.videoc.adapter.ViewExposeData;

import java.util.Comparator;

public class DXVideoItemTimeSorter implements Comparator {


    /**
     * 根据时间排序
     */
    @Override
    public int compare(Object o1, Object o2) {
        ViewExposeData rect1 = (ViewExposeData) o1;
        ViewExposeData rect2 = (ViewExposeData) o2;
        // Ascending by expose time: 100 comes before 250.
        return Long.compare(rect1.getTime(), rect2.getTime());
    }

}
