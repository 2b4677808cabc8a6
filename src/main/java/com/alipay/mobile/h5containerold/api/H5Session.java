/*
 * Declares a core node that owns a stack of pages, a set of lifecycle listeners, a string id and a
 * scenario, all changeable after creation.
 */
package com.alipay.mobile.h5containerold.api;

import java.util.Stack;

public interface H5Session extends H5CoreNode {
    /**
     * Parameter key strings named for popping and resuming a session.
     */
    public static final String H5_SESSION_POP_PARAM    = "h5_session_pop_param";
    public static final String H5_SESSION_RESUME_PARAM = "h5_session_resume_param";

    public Stack<H5Page> getPages();

    public boolean addPage(H5Page page);

    public boolean removePage(H5Page page);

    public H5Page getTopPage();

    public boolean exitSession();

    public void addListener(H5Listener listener);

    public void removeListener(H5Listener listener);

    public void setId(String id);

    public String getId();

    public void setScenario(H5Scenario scenario);

    public H5Scenario getScenario();

}
