/*
 * Empty class whose instances carry no data beyond their type.
 */
package com.taobao.movie.android.common.weex;

public class TppWxNotifyEvent {
}
