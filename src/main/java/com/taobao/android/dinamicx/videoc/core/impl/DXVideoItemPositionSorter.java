/*
 * Comparator that orders expose records by list position, smallest first. It casts both arguments
 * to ViewExposeData, so sorting any other element type throws ClassCastException.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

import com.taobao.android.dinamicx.videoc.adapter.ViewExposeData;

import java.util.Comparator;

public class DXVideoItemPositionSorter implements Comparator {

    /**
     * 根据位置排序
     */
    @Override
    public int compare(Object o1, Object o2) {

        ViewExposeData rect1 = (ViewExposeData) o1;
        ViewExposeData rect2 = (ViewExposeData) o2;
        // For positions 3 and 7 this returns -4, so position 3 sorts first.
        return rect1.getPosition() - rect2.getPosition();
    }
}
