/*
 * Gives components an Android Context and invokes named methods with an argument list and a
 * JSCallback.
 */
package com.alibaba.unikraken.api.inter;

import android.content.Context;

import java.util.List;

public interface IKrakenComponentHost extends IKrakenObject {


	Context getComponentHostContext();
	
	void invokeMethod(String methodName, List<Object> args, JSCallback callback);

}
