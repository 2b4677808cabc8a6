/*
 * Small string helpers: an emptiness test that treats null as empty, and conversion of any object
 * to text with null mapped to the empty string.
 */
package com.taobao.statistic.util;

public class StringUtils2 {
	public static boolean isEmpty(String text){
		// length() is never negative, so this is the same as testing for zero length.
		if(text== null || text.length()<=0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Boxed numbers are appended to the empty string, so they print in Java's standard decimal
	 * form: Long 42 gives "42" and Double 1.5 gives "1.5". Booleans, characters and all other
	 * objects use their own toString.
	 */
	public static String convertObjectToString(Object option) {
        String strOption = "";

        if (option != null) {
            if (option instanceof String) {
                strOption = ((String)option).toString();
            } else if(option instanceof Integer) {
                strOption = strOption + ((Integer)option).intValue();
            } else if(option instanceof Long) {
                strOption = strOption + ((Long)option).longValue();
            } else if(option instanceof Double) {
                strOption = strOption + ((Double)option).doubleValue();
            } else if(option instanceof Float) {
                strOption = strOption + ((Float)option).floatValue();
            } else if(option instanceof Short) {
                strOption = strOption + ((Short)option).shortValue();
            } else if(option instanceof Byte) {
                strOption = strOption + ((Byte)option).byteValue();
            } else if(option instanceof Boolean) {
                strOption = ((Boolean)option).toString();
            } else if(option instanceof Character) {
                strOption = ((Character)option).toString();
            } else {
                strOption = option.toString();
            }
        }

        return strOption;
    }
}
