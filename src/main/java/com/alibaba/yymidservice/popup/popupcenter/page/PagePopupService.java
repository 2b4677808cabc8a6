package com.alibaba.yymidservice.popup.popupcenter.page;

import com.alibaba.yymidservice.popup.popupcenter.base.BasePopupService;

/**
 * 管理页面级弹窗
 */
public final class PagePopupService extends BasePopupService {
}
