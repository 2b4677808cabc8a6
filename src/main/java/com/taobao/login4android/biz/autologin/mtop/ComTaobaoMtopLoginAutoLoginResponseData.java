/*
 * Payload of the auto-login response, carrying the returned login data model.
 */
package com.taobao.login4android.biz.autologin.mtop;

import com.ali.user.mobile.rpc.autologin.LoginDataModel;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginAutoLoginResponseData implements IMTOPDataObject {
    public LoginDataModel model;
}
