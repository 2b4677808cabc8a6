/*
 * Groups similar strings. getMostPathPrefix counts entries and their parent paths and returns the
 * most frequent key. getMostCommonDesc links every pair whose Levenshtein-based similarity reaches
 * a threshold, then folds the largest linked group into one pattern. COMMON_TYPE picks the fold:
 * either repeated longest-common-substring reduction, or masking differing characters with '*'.
 * All methods are static and share no state.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataUtil {
    
    /**
     * 计算最多的文件前缀（非最佳实现，性能低下）
     * 如：com.a.b/child1, com.a.b/child2,...会返回com.a.b
     */
    public static String getMostPathPrefix(List<String> filePaths){
        // Returns null for a null or empty list, and an empty string when nothing gets counted.
        String result = null;
        if (filePaths == null || filePaths.isEmpty()){
            return result;
        }
        //filePath --> times
        Map<String,Integer> map = new HashMap<String,Integer>();
        
      //比如：com.a.b/c.java count+1
        for (int i = 0; i < filePaths.size(); i++) { 
            String fp = filePaths.get(i);
            // An entry with a slash is counted under its full text and again under the text before
            // its last slash. A new key is stored as 2 and each repeat adds 1. Example: com.a.b/c1
            // and com.a.b/c2 give 2 for each full path and 3 for com.a.b, so com.a.b wins.
            if (fp.contains("/")){
                int pos = fp.lastIndexOf("/");
                String filepathprefix = fp.substring(0,pos);
                
                if (TextUtils.isEmpty(fp)) {
                    continue;
                }
                
                Integer count = map.get(fp);
                if (count == null) {
                    count = 1;
                }
                map.put(fp, count + 1);
                fp = filepathprefix;
            }
            
            // A leading slash, as in /c, yields an empty prefix, which is skipped.
            if(TextUtils.isEmpty(fp)) {
            	continue;
            }
            
            Integer count = map.get(fp);
            if (count == null) {
                count = 1;
            }
            map.put(fp, count + 1);
        }

        //筛选出出现次数最多的
        int maxcount = 0;
        String maxfilepathPrefix = "";
        Set<Map.Entry<String, Integer>> entrys = map.entrySet();
        // Strict greater-than keeps the first top count met in HashMap order, so ties are not
        // settled by list order.
        for (Map.Entry<String, Integer> entry : entrys) {
            if (entry.getValue() > maxcount) {
                maxfilepathPrefix = entry.getKey();
                maxcount = entry.getValue();
            }
        }

        return maxfilepathPrefix;
    }

    /**
     * 获取相似度大于threshold的中最多的字符串
     */
    public static String getMostCommonDesc(List<String> strs,
                                           double threshold,
                                           COMMON_TYPE type) {
        // Returns null for a null or empty list, or when no pair reaches the threshold.
        String mostCommonStr = null;

        if (strs == null || strs.isEmpty()) {
            return mostCommonStr;
        }
        //<str <commString>>
        Map<String, Set<String>> mapLink = new HashMap<String, Set<String>>();
        Set<String> mostStrs = null;

        for (int i = 0; i < strs.size(); i++) {
            String str1 = strs.get(i);
            // Each unordered pair is compared once and, if similar, linked both ways, so every
            // string's set lists the strings similar to it.
            for (int j = i + 1; j < strs.size(); j++) {
                String str2 = strs.get(j);
                //计算相对相似度
                if (similarity(str1, str2) >= threshold) {
                    Set<String> mapStr1 = mapLink.get(str1);
                    Set<String> mapStr2 = mapLink.get(str2);
                    if (mapStr1 == null) {
                        mapStr1 = new HashSet<String>();
                        mapLink.put(str1, mapStr1);
                    }
                    if (mapStr2 == null) {
                        mapStr2 = new HashSet<String>();
                        mapLink.put(str2, mapStr2);
                    }
                    mapStr1.add(str2);
                    mapStr2.add(str1);

                }
            }
            // Strict greater-than keeps the earliest largest set. That set holds the strings
            // similar to str1, but not str1 itself unless str1 appears twice.
            if (mapLink.containsKey(str1)) {
                Set<String> tmpStrs = mapLink.get(str1);
                if (mostStrs == null
                    || (tmpStrs != null && tmpStrs.size() > mostStrs.size())) {
                    mostStrs = tmpStrs;
                }
            }
        }

        // The fold follows HashSet order and is seeded by the first element. Example with
        // threshold 0.8 and abcde, abcdf, xyz: abcde and abcdf score 1 - 1/5 = 0.8, so abcde's set
        // is {abcdf} and abcdf is returned unchanged.
        if (mostStrs != null) {
            switch (type) {
                case substring:
                    for (String str : mostStrs) {
                        if (mostCommonStr == null) {
                            mostCommonStr = str;
                        } else {
                            mostCommonStr = commonSubstring(mostCommonStr, str);
                        }
                    }
                    break;
                case sameChars:
                    for (String str : mostStrs) {
                        if (mostCommonStr == null) {
                            mostCommonStr = str;
                        } else {
                            mostCommonStr = maskDifferences(mostCommonStr, str);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        return mostCommonStr;
    }

    /**
     * 查找2个串的最长公共子串
     */
    private static String commonSubstring(String str1, String str2) {
        // Scans windows of the shorter string, longest first and left to right, and returns the
        // first one found in the longer string, or "" if none is found. Example: abcxyz and xyab
        // try xyab, xya and yab, then match xy.
        String max = "";
        String min = "";
        if (str1.length() > str2.length()) {
            max = str1;
        } else {
            max = str2;
        }

        if (max.equals(str1)) {
            min = str2;
        } else {
            min = str1;
        }

        for (int i = 0; i < min.length(); i++) {
            int start = 0;
            int end = min.length() - i;

            while (end != min.length() + 1) {
                String tmp = min.substring(start, end);
                if (max.contains(tmp)) {
                    return tmp;
                } else {
                    end++;
                    start++;
                }
            }
        }
        return "";
    }

    /**
     * mask 不相同字符
     */
    private static String maskDifferences(String str1, String str2) {
        // Output is as long as the longer input, with missing positions counted as '*'. Example:
        // ab12 and abX give ab**.
        int strlen = str1.length() > str2.length() ? str1.length() : str2
            .length();

        StringBuilder bb = new StringBuilder(strlen);

        for (int i = 0; i < strlen; i++) {

            char chr1;
            char chr2;
            if (i < str1.length()) {
                chr1 = str1.charAt(i);
            } else {
                chr1 = '*';
            }

            if (i < str2.length()) {
                chr2 = str2.charAt(i);
            } else {
                chr2 = '*';
            }

            if (chr1 == chr2) {
                bb.append(chr1);
            } else {
                bb.append('*');
            }
        }

        return bb.toString();
    }

    /**
     * Ranges from 0 to 1. Two empty strings give 0/0, which is NaN and fails every threshold test.
     */
    private static double similarity(String s1, String s2) {
        return 1.0 - (double) levenshteinDistance(s1, s2)
                     / Math.max(s1.length(), s2.length());
    }

    // s1,s2相同返回0，有多少字符不同就返回多少
    private static int levenshteinDistance(CharSequence str1, CharSequence str2) {
        // Counts insertions, deletions and substitutions over a full table, so cost grows with the
        // product of the lengths. Example: kitten and sitting give 3.
        int num1 = str1.length();
        int num2 = str2.length();

        // for all i and j, d[i,j] will hold the Levenshtein distance between
        // the first i characters of s and the first j characters of t
        // note that d has (m+1)x(n+1) values
        int d[][] = new int[num1 + 1][num2 + 1];

        // source prefixes can be transformed into empty string by
        // dropping all characters
        for (int i = 0; i <= num1; i++) {
            d[i][0] = i;
        }

        // target prefixes can be reached from empty source prefix
        // by inserting every character
        for (int j = 0; j <= num2; j++) {
            d[0][j] = j;
        }

        for (int i = 1; i <= num1; i++) {
            char s_i = str1.charAt(i - 1);
            for (int j = 1; j <= num2; j++) {
                char t_j = str2.charAt(j - 1);
                // cost of substitution
                int cost = s_i == t_j ? 0 : 1;

                // minimum of cell to the left+1, to the top+1,
                // diagonally left and up +cost
                d[i][j] = minOfThree(d[i - 1][j] + 1, d[i][j - 1] + 1,
                    d[i - 1][j - 1] + cost);
            }
        }
        // the distance is stored in the bottom right cell
        return d[num1][num2];
    }

    private static int minOfThree(int a, int b, int c) {
        int min = a < b ? a : b;
        return min < c ? min : c;
    }

    public enum COMMON_TYPE {
        substring, // 公共子串
        sameChars // 相同字符
    }
}
