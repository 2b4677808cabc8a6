// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.register.vo;

public class RegMixRes implements java.io.Serializable {
    public java.util.List<CountryCodeRes> countryCodeResList;
    public String memo;
}
