/*
 * Implements the IM notification listener with six overrides, each with an empty body. Group list,
 * group detail and message events are received and dropped.
 */
package unnamed;

import com.taobao.movie.android.common.im.ImAllMsgNotifyListener;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import java.util.HashMap;
import java.util.List;

/**
 * Non-final, so a subclass can override only the callbacks it needs and inherit empty ones for the
 * rest.
 */
public class ImGroupListener implements ImAllMsgNotifyListener {

    @Override
    public void notifyGroupLists(boolean forceRefresh, List<ImGroupInfoModel> groups, HashMap<Long, ImMsgInfoModel> map) {

    }

    @Override
    public void notifyGroupListSuccess(List<ImGroupInfoModel> models) {

    }

    @Override
    public void notifyGroupListFailed(List<ImGroupInfoModel> imGroupInfoModels, int errorSource, int errorCode, String msg) {

    }

    @Override
    public void notifyGroupDetailSuccess(long groupId, int imStoreId, ImGroupInfoModel infoModel) {

    }

    @Override
    public void notifyGroupDetailFailed(long groupId, int imStoreId, ImGroupInfoModel infoModel, int errorSource, int errorCode, String msg) {

    }

    @Override
    public void notifyMsgReceived(ImMsgInfoModel msg) {

    }
}
