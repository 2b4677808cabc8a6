/*
 * Overlay task for the member bind-authorization dialog. start() uses a member-change result that
 * was either set in advance or fetched from UserProfileWrapper, and runs MemberBindAuthorizePlugin
 * only when its intercept check passes. show() displays the plugin's dialog.
 */
package com.taobao.movie.android.common.alerttask;

import com.taobao.movie.android.common.userprofile.MemberBindAuthorizePlugin;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.TaskAlias;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 会员绑定授权插件流程
 */
@TaskAlias(alias = "会员绑定授权弹窗", code = 104)
public final class MemberBindAuthorizeTask extends OverlayTaskDelegate {

    /**
     * Initialized at declaration with this task, before the constructor body sets the task fields.
     */
    @NotNull
    private final MemberBindAuthorizePlugin bindAuthorizePlugin = new MemberBindAuthorizePlugin(this);
    /**
     * Null until set; start() replaces a null with the wrapper's result.
     */
    @Nullable
    private MemberChangeResultVO changeResult;

    /**
     * Sets the inherited type and classifyType to the values shared by the other alert tasks.
     */
    public MemberBindAuthorizeTask() {
        super();
        type = 1;
        classifyType = 100;
    }

    /**
     * Lets a caller supply the result in advance so start() skips the wrapper lookup.
     */
    public final void setChangeResult(@Nullable MemberChangeResultVO changeResult) {
        this.changeResult = changeResult;
    }

    @Override
    public void show() {
        bindAuthorizePlugin.showDialog();
    }

    @Override
    public void start() {
        if (changeResult == null)
            changeResult = UserProfileWrapper.getInstance().getMemberChangeResult(false);
        // Nothing runs when isIntercept rejects the result.
        if (bindAuthorizePlugin.isIntercept(changeResult)) {
            bindAuthorizePlugin.onExecPlugin(changeResult);
        }
    }
}
