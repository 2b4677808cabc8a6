/*
 * Wraps one VideoCommentDialog per helper and tracks logins so comment data can be reloaded. The
 * constructor creates the dialog and registers a login receiver through LoginHelper; release pairs
 * with it by unregistering the receiver and calling onDestroy on the dialog. When the receiver
 * sees a login result of 3 it sets shouldRefresh, which showCommentDialog passes to the dialog
 * once and then clears. The other methods forward straight to the dialog.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class VideoCommentDialogHelper {
    private static transient ISurgeon $surgeonFlag;
    private VideoCommentDialog commentDialog;
    /**
     * Set only by the login receiver and read only by showCommentDialog; showAddComment neither
     * reads nor clears it.
     */
    private boolean shouldRefresh = false;
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            // Reload the comment data the next time the dialog is shown after a login
            if (intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3) {
                VideoCommentDialogHelper.this.shouldRefresh = true;
            }
        }
    };

    public VideoCommentDialogHelper(BaseActivity baseActivity) {
        this.commentDialog = new VideoCommentDialog(baseActivity);
        LoginHelper.registerReceiver2(this.loginReceiver);
    }

    public void addComment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            this.commentDialog.addArticleComment();
        }
    }

    public void cleanReplyInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            this.commentDialog.cleanReplyCommentInfoFacade();
        }
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        LoginHelper.unregisterReceiver2(this.loginReceiver);
        this.commentDialog.onDestroy();
    }

    /**
     * Loads the video and the three strings into the dialog, then opens its add-comment view; the
     * refresh flag is left as it is.
     */
    public void showAddComment(SmartVideoMo smartVideoMo, String str, String str2, String str3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, smartVideoMo, str, str2, str3});
            return;
        }
        this.commentDialog.createSmartVideoData(smartVideoMo, str, str2, str3);
        this.commentDialog.showAddCommentDialog();
    }

    public void showCommentDialog(SmartVideoMo smartVideoMo, String str, String str2, String str3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, smartVideoMo, str, str2, str3});
            return;
        }
        // The flag is cleared only after show, so a login before this call triggers one reload and
        // later calls do not.
        this.commentDialog.setSmartVideoData(smartVideoMo, str, str2, str3, this.shouldRefresh);
        this.commentDialog.show();
        this.shouldRefresh = false;
    }

    /**
     * Closes the comment dialog when it is open; the helper stays usable.
     */
    public void dismissDialog() {
        if (this.commentDialog.isShowing()) {
            this.commentDialog.dismiss();
        }
    }
}
