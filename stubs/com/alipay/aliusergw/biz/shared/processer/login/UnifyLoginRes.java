// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.login;

public class UnifyLoginRes implements java.io.Serializable {
    public String actionType;
    public String checkCodeId;
    public String checkCodeUrl;
    public String code;
    public String data;
    public java.util.Map<String, String> extMap;
    public String h5Url;
    public String msg;
    public String msgCode;
    public String scene;
    public boolean success;
    public String taobaoNick;
    public String tbLoginId;
    public String token;
}
