/*
 * Runs the comment-guide pop-up as an overlay task, delegating every step to the shared
 * CommentGuideBiz. The constructor registers this task with the biz. updateGuide stores guide
 * data, start calls showGuide, show opens the film review and cancel drops the pending request.
 * Unlike the ticket and alert tasks, start does not check for a splash page before acting.
 */
package com.taobao.movie.android.app.home.alerttask;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.common.biz.CommentGuideBiz;
import com.taobao.movie.android.integration.oscar.model.CommentGuide;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.TaskAlias;

import org.jetbrains.annotations.Nullable;

@TaskAlias(alias = "影评提醒弹窗", code = 102)
public class CommentGuideTask extends OverlayTaskDelegate {
    private static transient IpChange $ipChange;

    public CommentGuideTask() {
        this.type = 1;
        this.classifyType = 100;
        // Registers this instance with the singleton biz before the manager can call start.
        CommentGuideBiz.getInstance().setOverlayDelegate(this);
    }

    public void updateGuide(@Nullable CommentGuide commentGuide) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-453487485")) {
            ipChange.ipc$dispatch("-453487485", new Object[]{this, commentGuide});
            return;
        }
        // A null guide is forwarded unchanged for CommentGuideBiz to handle.
        CommentGuideBiz.getInstance().setCommentGuide(commentGuide);
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void cancel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-127434405")) {
            ipChange.ipc$dispatch("-127434405", new Object[]{this});
            return;
        }
        // Only the biz's pending request is cancelled; this task keeps no state of its own to
        // reset.
        CommentGuideBiz.getInstance().cancelRequest();
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "721357304")) {
            ipChange.ipc$dispatch("721357304", new Object[]{this});
            return;
        }
        CommentGuideBiz.getInstance().openFilmReview();
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1750781645")) {
            ipChange.ipc$dispatch("-1750781645", new Object[]{this});
            return;
        }
        // Runs whatever is on top, with no top-activity check.
        CommentGuideBiz.getInstance().showGuide();
    }
}
