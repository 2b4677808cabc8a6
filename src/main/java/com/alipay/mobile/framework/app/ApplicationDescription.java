package com.alipay.mobile.framework.app;

import unnamed.ui;

/**
 * App描述对象，记录MicroApplication的相关信息。
 *
 * @see MicroApplication
 */
public class ApplicationDescription extends ui {

}
