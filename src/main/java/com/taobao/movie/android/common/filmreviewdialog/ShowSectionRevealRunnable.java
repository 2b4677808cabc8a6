/*
 * Shows the show question section of the FilmReviewView reached through its
 * ShowListLoadFinishListener. It then clears the question list's load-finish callback by passing
 * null.
 */
package com.taobao.movie.android.common.filmreviewdialog;

import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;

public class ShowSectionRevealRunnable implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final ShowListLoadFinishListener outer;

    public ShowSectionRevealRunnable(ShowListLoadFinishListener this$1) {
        this.outer = this$1;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.outer.filmReviewView.showContainView.setVisibility(View.VISIBLE);
            this.outer.filmReviewView.showQuestionView.setLoadFinish(null);
            return;
        }
        ipChange.ipc$dispatch("run.()V", new Object[]{this});
    }
}
