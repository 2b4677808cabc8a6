/*
 * Result callbacks for adding a group evaluation, keyed by group id, with failure details on
 * failure.
 */
package com.taobao.movie.android.common.im.chatroom.listener;

public interface OnAddGroupEvaluateListener {
    void notifyAddGroupEvaluateSucess(Long groupId);

    void notifyAddGroupEvaluateFail(Long groupId,int failState, int type, String msg);

}
