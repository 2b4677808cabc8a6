/*
 * Defines the manager contract. It creates IAdLoader instances for a Context and builds ad tokens
 * from an AdSlot, from an AdSlot with a SlotType, or from a pid and size. It also keeps a settable
 * theme status and answers permission, exit-install dialog, show-time and SDK version queries.
 */
package com.youku.insightvision.sdk.openadsdk;

import android.content.Context;

import androidx.annotation.Nullable;

import com.youku.oneadsdkbase.afterprocess.install.ExitInstallListener;

public interface IAdManager {

    IAdLoader createAdLoader(Context context);

    String getAdToken(AdSlot adRequestInfo);

    String getAdToken(AdSlot adRequestInfo, SlotType slotType);

    String getAdToken(String pid, int width, int height);

    int getTemplateId(String viewId);

    void setThemeStatus(int theme);

    int getThemeStatus();

    void requestPermissionIfNecessary(Context context);

    boolean tryShowInstallDialogWhenExit(Context activity, ExitInstallListener exitInstallListener);

    @Nullable
    String getShowTime(String name);

    /**
     * 获取当前sdk版本
     */
    String getSDKVersion();
}
