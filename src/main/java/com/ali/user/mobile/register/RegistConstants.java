/*
 * String keys shared by registration code. LETTER, REGION_INFO and REGISTPARAM have the same
 * values as their counterparts in RegisterConstants.
 */
package com.ali.user.mobile.register;

public class RegistConstants {

    public static final String LETTER = "letter";

    public static final String REGION_INFO = "region";
    
    public static final String REGISTPARAM = "registParam";
    
    public static final String FROM_REGIST_KEY = "from_register";
    
    public static final String UT_FROM_REGIST_KEY = "ut_from_register";
}
