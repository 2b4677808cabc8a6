/*
 * Payload of the loginByKey reply, holding a single LoginDataModel.
 */
package com.taobao.login4android.biz.loginByKey.mtop;

import com.taobao.login4android.biz.LoginDataModel;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginLoginByKeyResponseData  implements IMTOPDataObject{
	public LoginDataModel model;
}
