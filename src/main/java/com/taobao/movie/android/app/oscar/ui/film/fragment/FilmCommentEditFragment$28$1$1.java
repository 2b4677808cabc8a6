/*
 * Runnable that reaches the fragment through the callback's host, flags the UI for an update,
 * makes showEvaluateContain visible and tells showQuestionView that loading has finished; it runs
 * without checking that the fragment is still valid.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.utils.ActivityUtils;

public class FilmCommentEditFragment$28$1$1 implements Runnable {

    public static transient volatile IpChange $ipChange;
    public final QuestionLoadCallback outer;

    public FilmCommentEditFragment$28$1$1(QuestionLoadCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
            return;
        }
        this.outer.host.fragment.needUpdateUi = true;
        // 0 is View.VISIBLE.
        ActivityUtils.setViewVisibility(this.outer.host.fragment.showEvaluateContain, 0);
        this.outer.host.fragment.showQuestionView.setLoadFinish(null);
    }
}
