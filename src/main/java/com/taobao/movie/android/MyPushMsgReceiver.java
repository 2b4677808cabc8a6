/*
 * Push-message receiver that inherits all its behavior unchanged from its superclass.
 */
package com.taobao.movie.android;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MyPushMsgReceiver  extends MeizuPushReceiver {
}
