package com.alibaba.ut.comm;

import com.alibaba.ut.biz.ContainerLifeCBNotify;

/**
 * Would add the page-tracking JS interface to the web views of each page. Web-page analytics are
 * not sent in this build (the app's web fragments add their own UT4Aplus bridge), so, like
 * ContainerLifeCBNotify, every callback does nothing.
 */
public class AutoAddJsInterface extends ContainerLifeCBNotify {

    public static final AutoAddJsInterface instance = new AutoAddJsInterface();
}
