// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer;

public class GwCommonRes implements java.io.Serializable {
}
