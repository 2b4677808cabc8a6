package com.alipay.android.phone.fulllinktracker.api.component;

/**
 * An activity that names its own page id (otherwise the class name is used).
 */
public interface IFLPageIdProvider {

    String getPageId();
}
