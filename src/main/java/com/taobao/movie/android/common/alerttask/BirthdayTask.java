/*
 * Overlay task for the birthday greeting dialog. start() resolves a member-change result, either
 * one set earlier or one fetched from UserProfileWrapper, and lets MemberBirthdayPlugin decide
 * whether to run. show() asks the plugin to display its dialog.
 */
package com.taobao.movie.android.common.alerttask;

import com.taobao.movie.android.common.userprofile.MemberBirthdayPlugin;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.TaskAlias;

import org.jetbrains.annotations.Nullable;

/**
 * 生日祝福插件流程
 */
@TaskAlias(alias = "生日弹窗", code = 103)
public class BirthdayTask extends OverlayTaskDelegate {
    /**
     * Created in the constructor with this task, so the plugin can refer back to it.
     */
    private MemberBirthdayPlugin birthdayPlugin;
    /**
     * Stays null unless setChangeResult was called; start() then fills it from the profile
     * wrapper.
     */
    private MemberChangeResultVO changeResult;

    /**
     * Sets the type and classifyType fields inherited from OverlayTaskDelegate, with the same
     * values the other alert tasks here use.
     */
    public BirthdayTask() {
        super();
        type = 1;
        classifyType = 100;
        this.birthdayPlugin = new MemberBirthdayPlugin(this);
    }

    public void setChangeResult(@Nullable MemberChangeResultVO changeResult) {
        this.changeResult = changeResult;
    }

    @Override
    public void show() {
        birthdayPlugin.showBirthdayNewDialog();
    }

    /**
     * The plugin only executes when isIntercept accepts the result, so an uninterested plugin
     * leaves the task doing nothing.
     */
    @Override
    public void start() {
        if (changeResult == null)
            changeResult = UserProfileWrapper.getInstance().getMemberChangeResult(false);
        if (birthdayPlugin.isIntercept(changeResult)) {
            birthdayPlugin.onExecPlugin(changeResult);
        }
    }

    /**
     * No request or other work is held by this task, so there is nothing to stop.
     */
    @Override
    public void cancel() {
    }
}
