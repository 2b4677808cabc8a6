/*
 * Callback interface for requesting a forced layout.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component;

/**
 * 强制布局回调
 */
public interface ForceLayoutListener {
    void requestForceLayout();
}
