/*
 * Splits a string by a regular expression into a list of strings or of longs. Each method can be
 * replaced by the dispatcher when InstrumentAPI accepts its id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

/**
 * 字符串分割
 */
public class StringSplitUtil {
    private static transient ISurgeon $surgeonFlag;

    //字符串转为字符串集合
    public static ArrayList<String> splitToStringList(String info, String regex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ArrayList) surgeon.surgeon$dispatch("1", new Object[]{info, regex});
        }
        // info must be non-null. The regex follows String.split rules, so "." needs escaping, and
        // trailing empty pieces are dropped. For example, "a,,b," with "," gives ["a", "", "b"],
        // and "" gives [""].
        String[] splitArray = info.split(regex);
        ArrayList<String> splitVector = new ArrayList<String>();
        for (int i = 0; i < splitArray.length; i++) {
            splitVector.add(splitArray[i]);
        }
        return splitVector;
    }

    //字符串转为长整数集合
    public static ArrayList<Long> splitToLongList(String info, String regex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ArrayList) surgeon.surgeon$dispatch("2", new Object[]{info, regex});
        }
        // Null or empty input returns an empty list before any parsing.
        if (info == null || info.length() == 0) {
            return new ArrayList<Long>();
        }
        String[] splitArray = info.split(regex);
        ArrayList<Long> splitVector = new ArrayList<Long>();
        for (int i = 0; i < splitArray.length; i++) {
            // Every piece must parse as a long, or NumberFormatException propagates. For example,
            // "10,20" gives [10, 20], but "1,,2" fails on the empty middle piece.
            splitVector.add(Long.parseLong(splitArray[i]));
        }
        return splitVector;
    }
}
