// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.login;

public class ApplyTokenRes implements java.io.Serializable {
    public String code;
    public long havanaSsoTokenExpiredTime;
    public String msg;
    public String returnValue;
    public boolean success;
}
