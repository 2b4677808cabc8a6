package com.taobao.android.launcher.common;

/**
 * Receiver of on-demand launch requests that LauncherRuntime holds; no caller registers one in
 * this app, so it has no members.
 */
public class OnDemandReceiver {
}
