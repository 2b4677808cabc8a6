/*
 * Login callback that, on a success status, opens the single-comment screen for the activity's
 * show and logs a Comment_Detail click.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Intent;

import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.service.LoginExtService;

class FilmTabCommentActivity$4 implements LoginExtService.OnLoginResultInterface {
    final FilmTabCommentActivity activity;

    FilmTabCommentActivity$4(FilmTabCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnResultStatus(int resultStatus) {
        // Nothing is started from an activity that is no longer active, whatever the status.
        if (!UiUtils.isActivityActive(activity)) {
            return;
        }
        switch (resultStatus) {
            case 0: // login succeeded, open the comment page
                Intent intent = new Intent();
                intent.setClass(activity, FilmShowSingleCommentActivity.class);
                // The target screen reads the show from the extra named showid, taken from the
                // activity's showId field.
                intent.putExtra("showid", activity.showId);
                activity.startActivity(intent);
                activity.onUTButtonClick("Comment_Detail");
                break;
            // Any nonzero status leaves the screen unchanged and logs nothing.
            default:
                break;
        }
    }
}
