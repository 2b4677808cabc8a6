/*
 * Empty event type that BindCodeResultListener posts on EventBus from its confirmation dialog.
 */
package com.taobao.movie.android.common.listener;

public class RefreshEvent {
}
