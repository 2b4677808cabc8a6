/*
 * Shows the version-gift popup. shouldShow requires a version gift and no existing show record for
 * the MemberRevision type. show posts a task that, if the user is logged in, opens RevisionDialog
 * on the current top activity.
 */
package com.taobao.movie.android.common.userprofile;

import android.app.Activity;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.member.RevisionDialog;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.appinfo.MovieAppInfo;

public class MemberRevisionPlugin extends MemberBasePlugin {

    /**
     * Key under which this plugin's show record is read and saved.
     */
    MemberBasePlugin.MemberDialogType dialogType = MemberDialogType.MemberRevision;

    @Override
    public boolean shouldShow(MemberChangeResultVO showResult) {
        return shouldShowRevision(showResult);
    }

    @Override
    public void show(MemberChangeResultVO showResult) {
        showRevision(showResult);
    }

    public boolean shouldShowRevision(MemberChangeResultVO showResult) {
        final boolean isShown = isShown(getShowRecord(dialogType));
        return (showResult != null && showResult.versionGift != null && !isShown);
    }

    public void showRevision(final MemberChangeResultVO showResult) {
        if (showResult == null || showResult.versionGift == null) {
            return;
        }
        changeResult = showResult;
        post(new Runnable() {
            @Override
            public void run() {
                if (LoginHelper.isLogin()) {
                    Activity activity = MovieAppInfo.getInstance().getTopActivity();
                    if (activity != null && !activity.isFinishing()) {
                        RevisionDialog dlg = RevisionDialog.create(activity);
                        dlg.setData(showResult);
                        final boolean isSucceeded = dlg.showDialog();
                        // The record is saved only when showDialog reports success, so a dialog
                        // that could not be shown stays eligible on the next check. The show event
                        // also needs a current level.
                        if (isSucceeded) {
                            saveShowRecord(dialogType);
                            if (null != showResult.memberCurLevel) {
                                UTFacade.trackEvent("Page_All",
                                    "VersionUpgradeAlertShow",
                                    "level", showResult.memberCurLevel.curLevelName);
                            }
                        }
                    }
                }
            }
        });
    }
}
