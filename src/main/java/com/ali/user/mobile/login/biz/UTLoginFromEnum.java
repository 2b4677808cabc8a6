/*
 * Login sources whose names getTBSFrom reports in statistics events.
 */
package com.ali.user.mobile.login.biz;

public enum UTLoginFromEnum {
     login,
     mobileReg,
     emailReg
}
