/*
 * Callback contract for a listener that follows all IM groups at once: group list loads, per-group
 * detail loads and incoming messages.
 */
package com.taobao.movie.android.common.im;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import java.util.HashMap;
import java.util.List;

public interface ImAllMsgNotifyListener {

    public void notifyGroupListSuccess(List<ImGroupInfoModel> groups);

    /**
     * Even a failed load carries a group list, along with failState, type and msg describing the
     * failure.
     */
    public void notifyGroupListFailed(List<ImGroupInfoModel> groups, int failState, int type, String msg);

    public void notifyGroupDetailSuccess(long groupIdId, int tag, ImGroupInfoModel group);

    /**
     * Unlike the success variant, group may be null here.
     */
    public void notifyGroupDetailFailed(long groupId, int tag, @Nullable ImGroupInfoModel group, int failState, int type, String msg);

    public void notifyMsgReceived(ImMsgInfoModel msg);

    /**
     * Delivers the groups together with each group's last message, keyed by group id;
     * bNeedUpdateUi says whether the UI should refresh.
     */
    public void notifyGroupLists(boolean bNeedUpdateUi, List<ImGroupInfoModel> groupList, HashMap<Long, ImMsgInfoModel> allGroupLastMsg);
}
