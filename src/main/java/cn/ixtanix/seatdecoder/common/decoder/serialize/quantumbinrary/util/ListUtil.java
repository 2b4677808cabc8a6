/*
 * Splits a delimited string into an ArrayList of strings or of Long values. Each method first
 * checks a shared static surgeon hook and, when InstrumentAPI.support accepts it, returns the
 * hook's dispatch result instead.
 */
package cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

public class ListUtil {
    private static transient ISurgeon $surgeonFlag = null;

    public static ArrayList<String> splitToStrings(String str, String delimiter){
        /** Surgeon Instrumentation Start **/
        ISurgeon SURGEON_FLAG = $surgeonFlag;
        // Hook id "1" selects this method, and the arguments are passed in order as an Object
        // array.
        if (InstrumentAPI.support(SURGEON_FLAG, "1")) {
            return (java.util.ArrayList<String>)SURGEON_FLAG.surgeon$dispatch("1",
                new Object[] { str, delimiter });
        }
        /** Surgeon Instrumentation End **/


        String[] strList = str.split(delimiter);
        ArrayList<String> ll = new ArrayList<String>();
        for (int i=0; i< strList.length; i++){
            ll.add(strList[i]);
        }
        return ll;
    }

    public static  ArrayList<Long> splitToLongs(String str, String delimiter) {
        /** Surgeon Instrumentation Start **/
        ISurgeon SURGEON_FLAG = $surgeonFlag;
        if (InstrumentAPI.support(SURGEON_FLAG, "2")) {
            return (java.util.ArrayList<Long>)SURGEON_FLAG.surgeon$dispatch("2",
                new Object[] { str, delimiter });
        }
        /** Surgeon Instrumentation End **/


        if (str == null || str.length()==0){
            return new ArrayList<Long>();
        }
        String[] strList = str.split(delimiter);
        ArrayList<Long> ll = new ArrayList<Long>();
        for (int i=0; i< strList.length; i++){
            // An empty inner piece, as in "1,,2", or any non-numeric piece throws
            // NumberFormatException.
            ll.add(Long.valueOf(strList[i]));
        }
        return ll;
    }

}
