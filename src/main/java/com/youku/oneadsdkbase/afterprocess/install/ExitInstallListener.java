/*
 * Single callback fired when the download-and-install dialog is closed.
 */
package com.youku.oneadsdkbase.afterprocess.install;

public interface ExitInstallListener {

    /**
     * 下载安装弹窗退出回调
     */
    void onExitInstall();

}
