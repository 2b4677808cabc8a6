/*
 * Receives scroll progress as a float ratio.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp;

public interface ScrollRatioListener {
    void onScrollRatioChange(float ratio);
}
