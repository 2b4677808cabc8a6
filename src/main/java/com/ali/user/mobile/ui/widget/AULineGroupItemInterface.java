/*
 * Constants and setters for an item in a line group: a visual style, and a position of top,
 * center, bottom or standalone.
 */
package com.ali.user.mobile.ui.widget;

public interface AULineGroupItemInterface {

    public final static int VISUAL_STYLE_NORMAL = 0X0000010;
    public final static int VISUAL_STYLE_FLAT = 0X0000011;
    /**
     * Style and position values overlap: 0x10 equals NORMAL (16) and 0x11 equals TOP (17), so
     * callers must know which kind an int holds.
     */
    public final static int VISUAL_STYLE_ROUND_CORNER = 0X0000010;//=VISUAL_STYLE_NORMAL
    public final static int VISUAL_STYLE_LIST_ITEM = VISUAL_STYLE_FLAT;

    /**
     * 行项目在分组中的位置
     */
    public final static int TOP = 17;

    public final static int BOTTOM = 18;

    public final static int CENTER = 19;

    public final static int NORMAL = 16;


    public void setVisualStyle(int visualStyle);

    public void setItemPositionStyle(int type);

    public int getVisibility();

}
