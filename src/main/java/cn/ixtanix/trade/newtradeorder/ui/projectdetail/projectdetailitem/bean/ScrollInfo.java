package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

/**
 * Vertical distance scrolled during one drag gesture, in px: positive downwards, negative upwards.
 */
public class ScrollInfo {
    public int totalScrollDy;
}
