/*
 * Callbacks for a listener bound to one group: results of its own sends, new messages and older
 * messages of that group.
 */
package com.taobao.movie.android.common.im;

import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

public interface ImGroupMsgNotifyListener {

    public void notifyMsgSendResult(boolean success, Long groupId, String key, ImMsgInfoModel imMsgInfoModel);

    public void notifyMsgReceived(ImMsgInfoModel msg);

    public void notifyOldGroupMsgReceived(ImMsgInfoModel msg);
}
