/*
 * Declares login operations for callers: submit a LoginParam, reload a check code, or open
 * forgot-password or registration flows from a Context.
 */
package com.ali.user.mobile.login.biz;

import android.content.Context;

import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.register.param.RegistParam;

public interface ILoginBusiness {
	public void login(LoginParam loginParam);
	public void reloadCheckCode();
	public void toForgetPassword(Context context);
	public void toRegist(Context context,RegistParam registParam);
}
