/*
 * Declares a callback that receives a finish notification carrying either a Parcelable or a
 * Serializable payload.
 */
package com.ali.user.mobile.login;

import android.os.Parcelable;

import java.io.Serializable;

public interface NotifyFinishCaller {
	
	void notifyPacelable(Parcelable obj);

	/**
	 * 任意Object对象包装Notify
	 */
	void notifySerializable(Serializable objectParams);
	

}
