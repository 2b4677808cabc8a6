/*
 * Serializable holder for a styled left/right text pair with size and colour. It has optional
 * nested styles for an underline, a rectangle and an extra sub-text; any nested style may be null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view;

import java.io.Serializable;

/**
 * des：自定义文字样式
 */

public class TextStyleData implements Serializable {
    public String leftText;
    public String rightText;
    public float textSize;
    public int color;

    public LineationStyle lineationStyle;
    public RectStyle rectStyle;
    public SubTextStyle preSuffix;

    public static class LineationStyle implements Serializable {
        public float topMargin;
        public int color;
        public float strokeWidth;
    }

    public static class SubTextStyle implements Serializable {
        public String text;
        public float textSize;
        public float topMargin;
    }

    public static class RectStyle implements Serializable {
        public float rectSpace;
        /**
         * Width and height of the rectangle, declared together in one statement.
         */
        public float rectSizeW,rectSizeH;
        public float topMargin;
    }
}
