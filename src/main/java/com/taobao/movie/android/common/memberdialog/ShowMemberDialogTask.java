/*
 * An immutable Runnable that holds the data for one member dialog and, when run, opens
 * MemberDialogActivity on the current top activity. The run method copies its fields into a new
 * MemberDialogModel, calls MemberDialogHelper.onShowDialog first, and then starts the activity.
 */
package com.taobao.movie.android.common.memberdialog;

import android.app.Activity;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.appinfo.MovieAppInfo;

public final class ShowMemberDialogTask implements Runnable {
    /**
     * When set, run forwards to this object and skips its own body.
     */
    public static transient volatile IpChange $ipChange;

    public final int levelCode;
    public final String name;
    public final String firstImage;
    public final String firstDesc;
    public final String secondImage;
    public final String secondDesc;
    public final String url;
    public final String levelName;
    public final String button;

    /**
     * Callers must follow this parameter order, which differs from the field order: button and
     * levelName come before levelCode, and url is last.
     */
    public ShowMemberDialogTask(String name,
                                String firstImage,
                                String firstDesc,
                                String secondImage,
                                String secondDesc,
                                String button,
                                String levelName,
                                int levelCode,
                                String url){
        this.name = name;
        this.firstImage = firstImage;
        this.firstDesc = firstDesc;
        this.secondImage = secondImage;
        this.secondDesc = secondDesc;
        this.button=button;
        this.levelName=levelName;
        this.levelCode=levelCode;
        this.url = url;
    }

    @Override
    public void run() {
        IpChange change = $ipChange;
        if (change != null && change instanceof IpChange) {
            change.ipc$dispatch("run.()V", new Object[]{this});
            return;
        }

        final Activity activity = MovieAppInfo.getInstance().getTopActivity();
        // With no top activity the task returns without calling the helper or starting anything,
        // so the dialog is dropped, not retried.
        if (activity == null) {
            return;
        }
        // Called before the model is built and the activity is started, and only when a top
        // activity exists.
        MemberDialogHelper.onShowDialog();
        MemberDialogModel model = new MemberDialogModel();
        // Field names change on the way into the model: name becomes userName, button becomes
        // buttonValue and url becomes descUrl.
        model.userName = name;
        model.firstImage = firstImage;
        model.firstDesc = firstDesc;
        model.secondImage = secondImage;
        model.secondDesc = secondDesc;
        model.buttonValue=button;
        model.levelName=levelName;
        model.levelCode=levelCode;
        model.descUrl = url;
        MemberDialogActivity.start(activity, model);
    }
}
