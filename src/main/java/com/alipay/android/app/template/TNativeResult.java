/*
 * Carries the outcome of a native call made from script: the return value sits in value, or in
 * valueInArray for element arrays, and the TYPE_ code in type tells the script side how to read
 * it. The typed getters only cast value, so each must match the stored object's class or a
 * ClassCastException follows; the primitive getters also throw on a null value when unboxing.
 */
package com.alipay.android.app.template;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class TNativeResult {
	
	public static final int TYPE_INT = 0;
	public static final int TYPE_BOOLEAN = 1;
	public static final int TYPE_STRING = 2;
	public static final int TYPE_OBJECT = 3;
	public static final int TYPE_DOUBLE = 4;
	public static final int TYPE_NULL = 6;
	public static final int TYPE_VOID = 7;
	public static final int TYPE_ARRAY = 8;
	public static final int TYPE_JSON = 9;

	public Object value;

	public Object[] valueInArray;

	public int returnValue;

	/**
	 * Defaults to TYPE_OBJECT; JavaInvoker overwrites it for every result it returns.
	 */
	public int type = TYPE_OBJECT;

	public int getIntValue() {
		return (Integer) value;
	}

    public String getStringValue() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return (String) value;
    }

	public boolean getBooleanValue() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return (Boolean) value;
	}

	public double getDoubleValue() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return (Double) value;
	}

    public Object getObjectValue() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return value;
    }

    public Object[] getObjectArrayValue() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return valueInArray;
    }

    @Override
	public String toString() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return "TNativeResult [value=" + value + ", valueInArray=" + Arrays.toString(valueInArray) + ", returnValue="
                + returnValue + ", type=" + type + "]";
	}

}
