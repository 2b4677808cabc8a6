/*
 * Waits for a login result and, on status 0, opens the discussion page for the stored show and
 * discussion id through the activity of the manager's view.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class OpenDiscussionLoginListener implements LoginExtService.OnLoginResultInterface {
    final DiscussItemManager manager;
    final String showId;
    final long discussId;

    OpenDiscussionLoginListener(DiscussItemManager manager, String showId, long discussId) {
        this.manager = manager;
        this.showId = showId;
        this.discussId = discussId;
    }

    @Override
    public void OnResultStatus(int i) {
        // Nonzero statuses skip navigation; the fields are final, so each listener serves one
        // discussion.
        if (i == 0) {
            NavigatorUtil.openDiscussion(DiscussItemManager.getView(manager).getActivity(), showId, discussId, null, null);
        }
    }
}
