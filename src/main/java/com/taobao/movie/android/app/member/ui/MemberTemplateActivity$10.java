/*
 * Runnable that scrolls the activity's similar-comment list down by 68dp in pixels; when the
 * static $ipChange hook is set, run is forwarded to it with this instance and no scroll happens
 * here.
 */
package com.taobao.movie.android.app.member.ui;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.ScreenUtils;

public class MemberTemplateActivity$10 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final MemberTemplateActivity activity;

    public MemberTemplateActivity$10(MemberTemplateActivity activity) {
        this.activity = activity;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            MemberTemplateActivity.getSimilarCommentList(this.activity).smoothScrollBy(0, ScreenUtils.dp2px(68.0F));
        }
    }
}
