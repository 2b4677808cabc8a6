/*
 * Translates integer codes into field type constants, with codes 1 to 8 following declaration
 * order.
 */
package com.taobao.tao.log.aop;

public enum BasicFieldType{
    BOOLEAN,
    BYTE,
    CHAR,
    SHOT,
    INT,
    LOGN,
    FLOAT,
    DOUBLE,
    OBJECT;

    public static BasicFieldType getType(int type){
        switch (type){
            case 1:
                return BOOLEAN;
            case 2:
                return BYTE;
            case 3:
                return CHAR;
            case 4:
                return SHOT;
            case 5:
                return INT;
            case 6:
                return LOGN;
            case 7:
                return FLOAT;
            case 8:
                return DOUBLE;
            // Any other code, including 0, negatives and values above 8, yields OBJECT, so getType
            // never returns null.
            default:
                return OBJECT;
        }
    }
}
