package com.alipay.mobile.mpass.badge;

import com.alipay.mobile.mpass.badge.ui.AbsBadgeView;

/**
 * 角标View类调用角标Manager的接口封装。
 */
public interface IBadgeController {
    /**
     * 一个具体的角标View可以通过这个接口触发对数据的主动拉取，框架会通过回调对其进行刷新。
     */
    public void requestWidgetInfoUpdate(AbsBadgeView badgeView);
}
