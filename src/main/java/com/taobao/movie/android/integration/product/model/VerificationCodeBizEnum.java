/*
 * Fixed set of verification-code business kinds, each carrying a type code and a description
 * string.
 */
package com.taobao.movie.android.integration.product.model;

public enum VerificationCodeBizEnum {
    BIZ_OUT_PHONE_LOTTERY_FCODE("VC10004", "\u5916\u90e8\u53d1\u5238\u77ed\u4fe1\u9a8c\u8bc1\u4e1a\u52a1"),
    BIZ_USER_PHONE_BIND_FCODE("VC10005", "\u5ba2\u6237\u7aef\u7528\u6237\u624b\u673a\u53f7\u9886\u5238\u4e1a\u52a1");
    
    public String desc;
    public String type;

    /**
     * The parameters take type first, then desc, matching the argument order in each constant
     * above.
     */
    VerificationCodeBizEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
