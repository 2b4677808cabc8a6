/*
 * Waits for a login result and, on status 0, opens the add-question page for the stored show and
 * discussion, using the activity reached through the manager's view.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class OpenAddQuestionLoginListener implements LoginExtService.OnLoginResultInterface {
    final DiscussItemManager manager;
    final String showId;
    final String showName;
    final long discussId;

    OpenAddQuestionLoginListener(DiscussItemManager manager, String showId, String showName, long discussId) {
        this.manager = manager;
        this.showId = showId;
        this.showName = showName;
        this.discussId = discussId;
    }

    @Override
    public void OnResultStatus(int i) {
        // Any other status does nothing, so the page opens only after a status-0 result.
        if (i == 0) {
            NavigatorUtil.openAddQuestion(DiscussItemManager.getView(manager).getActivity(), showId, showName, discussId);
        }
    }
}
