package com.alibaba.yymidservice.popup.popupcenter.base;

/**
 * Base of the popup services (page-level popups are managed by PagePopupService).
 */
public abstract class BasePopupService {
}
