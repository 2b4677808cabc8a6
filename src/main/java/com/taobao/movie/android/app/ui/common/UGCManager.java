/*
 * Opens the push service's notification-setting guide for the reply scene.
 */
package com.taobao.movie.android.app.ui.common;

import android.content.Context;

import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;

import org.jetbrains.annotations.Nullable;

public final class UGCManager {

    /**
     * 引导开启回复场景的系统通知设置
     *
     * @param context
     * @param isLike  未使用
     */
    public static final void sendReplyPushSetting(@Nullable Context context, boolean isLike) {
        // A null context makes the call a no-op, and isLike never affects what happens.
        if (context == null) {
            return;
        }
        PushBizService.showNotifySettingGuide(context, SysNotifySettingCheckScene.REPLY);
    }

}
