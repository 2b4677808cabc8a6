/*
 * Callbacks for tracking a fragment being selected or switched away, plus a lock setter.
 */
package com.velnotor.onearch.adapter.event;

public interface FragmentUtAction {

    void setFragmentUtLock(boolean lock);

    /**
     * fragment被选中执行埋点操作
     */
    void doFragmentEnter();

    /**
     * fragment被切换执行埋点操作
     */
    void doFragmentLeave();
}
