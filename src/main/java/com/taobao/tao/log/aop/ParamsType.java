/*
 * Translates integer codes 1 to 4 into parameter kinds in declaration order.
 */
package com.taobao.tao.log.aop;

public enum ParamsType{
    BASICTYPE,
    ARRAYTYPE,
    COLLECTIONTYPE,
    OBJECTTYPE;

    public static ParamsType getParamsType(int type){
        switch (type){
            case 1:
                return BASICTYPE;
            case 2:
                return ARRAYTYPE;
            case 3:
                return COLLECTIONTYPE;
            case 4:
                return OBJECTTYPE;
            // Any unmatched code, such as 0 or 5, maps to OBJECTTYPE, the same as code 4.
            default:
                return OBJECTTYPE;
        }
    }

}
