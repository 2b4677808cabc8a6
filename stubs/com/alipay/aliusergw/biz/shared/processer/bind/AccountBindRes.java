// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.bind;

public class AccountBindRes implements java.io.Serializable {
    public boolean success;
}
