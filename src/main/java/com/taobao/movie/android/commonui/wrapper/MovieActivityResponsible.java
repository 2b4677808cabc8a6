/*
 * Lists the dialog and toast operations a page helper offers, on top of the UT page operations
 * from IUTPageOperation. The alert overloads range from one button up to a custom view with a
 * close button. The progress overloads add cancel behaviour, a cancel listener and touch-outside
 * dismissal. In ActivityHelperWrapperImpl every one of these is forwarded to a DialogHelper.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.pictures.ut.IUTPageOperation;

public interface MovieActivityResponsible extends IUTPageOperation {

	void alert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveLinstener, String negativeText, DialogInterface.OnClickListener negativeListener);

	void alert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveLinstener);

	/**
	 * In ActivityHelperWrapperImpl this shows a tip with only the positive button, since null is
	 * passed for the negative text and listener.
	 */
	void alertTips(String title, String message, String positiveText, DialogInterface.OnClickListener positiveLinstener);

	void alert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveLinstener, String negativeText, DialogInterface.OnClickListener negativeListener, Boolean isCancelable);

	void alert(String title, CharSequence message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable, boolean cancelOnTouchOutside);

	/**
	 * Carries the most options of the alert overloads; ActivityHelperWrapperImpl passes every
	 * argument straight to DialogHelper.
	 */
	void alert(String title, CharSequence message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, Boolean isCancelable, View customView, boolean addCloseBtn, boolean cancelOnTouchOutside);

	void dismissProgressDialog();
	
	void showProgressDialog(String message, boolean cancelable);
	
	/**
	 * @param message
	 * @param cancelable 是否能取消
	 * @param cancelListener 取消的回调
	 */
	void showProgressDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener);
	
	/**
	 * cancelOnTouchOutside controls whether a tap outside the dialog dismisses it, separately from
	 * cancelable.
	 */
	void showProgressDialog(CharSequence message, boolean cancelable, boolean cancelOnTouchOutside);
	
	/**
	 * @param message
	 * @param cancelable 是否能取消
	 * @param cancelListener 取消的回调
	 */
	void showProgressDialog(CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener);

	void showProgressDialog(String message);

	void showProgressDialog(CharSequence message);
	
	/**
	 * ActivityHelperWrapperImpl passes both values unchanged to DialogHelper.toast.
	 */
	void toast(String text, int durationInMillis);

	/**
	 * ActivityHelperWrapperImpl returns whatever DialogHelper.getAlertDialog gives.
	 */
	public Dialog getAlertDialog();

}
