/*
 * Overlay task for the member upgrade dialog. start() resolves a member-change result, either one
 * set earlier or one fetched through UserProfileWrapper, and runs MemberUpgradePlugin when its
 * intercept check passes. show() displays the upgrade dialog.
 */
package com.taobao.movie.android.common.alerttask;

import com.taobao.movie.android.common.userprofile.MemberUpgradePlugin;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.TaskAlias;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 会员升级插件流程
 */
@TaskAlias(alias = "会员升级弹窗", code = 107)
public final class MemberUpgradeTask extends OverlayTaskDelegate {

    /**
     * Assigned in the constructor with this task.
     */
    @NotNull
    private MemberUpgradePlugin upgradePlugin;
    /**
     * Null unless setChangeResult was called; start() fills it from the wrapper.
     */
    @Nullable
    private MemberChangeResultVO changeResult;

    /**
     * Sets the inherited type and classifyType fields before creating the plugin.
     */
    public MemberUpgradeTask() {
        super();
        type = 1;
        classifyType = 100;
        upgradePlugin = new MemberUpgradePlugin(this);
    }

    /**
     * Passing null makes start() fetch the result itself.
     */
    public final void setChangeResult(@Nullable MemberChangeResultVO changeResult) {
        this.changeResult = changeResult;
    }

    @Override
    public void show() {
        upgradePlugin.showDialog();
    }

    @Override
    public void start() {
        if (changeResult == null)
            changeResult = UserProfileWrapper.getInstance().getMemberChangeResult(false);
        // The plugin executes only for results it accepts.
        if (upgradePlugin.isIntercept(changeResult)) {
            upgradePlugin.onExecPlugin(changeResult);
        }
    }
}
