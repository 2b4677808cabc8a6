package com.alipay.mobile.framework.app.ui;

import android.content.DialogInterface;

/**
 * 页面应用基础接口：弹出确认框、警示框（ Alert ）、Toast信息提示及进度提示窗。
 */
public interface ActivityResponsable {
	/**
	 * Toast信息提示。
	 */
	public abstract void toast(String msg, int duration);

	/**
	 * 弹出提示框。
	 */
	public abstract void alert(String title, String message,
			String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
			DialogInterface.OnClickListener negativeListener);

	/**
	 * 弹出提示框。
	 */
	public abstract void alert(String title, String message,
			String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
			DialogInterface.OnClickListener negativeListener, Boolean fromDialog);

	/**
	 * 显示进度提示窗。
	 */
	public abstract void showProgressDialog(String msg);

	/**
	 * 显示进度提示窗。
	 */
	public abstract void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener lis);

	/**
	 * 关闭进度提示窗。
	 *
	 * @see #showProgressDialog(String)
	 */
	public abstract void dismissProgressDialog();
}
