/*
 * Reads string settings from one remote config group and treats the sentinel "none" as absent. It
 * also parses JSON string arrays from those settings and formats pipe-separated text as a numbered
 * list.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.utils.StringUtils;

public class RemoteConfigUtil
{
    private static final String TAG = RemoteConfigUtil.class.getSimpleName();

    public static String getConfig(String s)
    {
        // "none" stands for a missing key; turning it into null lets getConfigOrDefault supply its
        // own default.
        String s1 = ConfigCenter2.getInstance().getConfig("android_movie_config", s, "none");
        if ("none".equals(s1))
        {
            s1 = null;
        }
        return s1;
    }

    public static String getConfigOrDefault(String s, String s1)
    {
        String s2 = getConfig(s);
        if (s2 == null)
        {
            s2 = s1;
        }
        return s2;
    }

    /**
     * Returns null when the key is missing, when the JSON fails to parse (the exception is logged)
     * or when the array is empty; otherwise it returns and logs the parsed array.
     */
    public static String[] getConfigArray(String s)
    {
        String[] result = null;
        String filter = getConfigOrDefault(s, "none");
        if (!"none".equals(filter)) {
            try
            {
                result = JSON.parseObject(filter, new StringArrayTypeRef2());
            } catch (Exception r) {
                LogUtils.logException(TAG, r);
            }
            if (result != null && result.length > 0)
            {
                LogUtils.logInfo(TAG, "ConfigCenterStrings:" + java.util.Arrays.toString(result));
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Example: "a|b" gives "1." tab "a" newline "2." tab "b" newline. A single part returns the
     * trimmed text unchanged. Text that StringUtils.isEmpty rejects, or that splits into no parts,
     * as "|" does, returns an empty string.
     */
    public static String formatNumberedList(String text) {
        String result = "";
        if (!StringUtils.isEmpty(text)) {
            text = text.trim();
            StringBuffer buffer = new StringBuffer();
            String[] buffs = text.split("\\|");
            if (buffs.length >= 1) {
                if (buffs.length == 1) {
                    return text;
                }
                if (buffs.length > 1) {
                    int i = 0;
                    while(i < buffs.length) {
                        buffer.append(String.valueOf(i + 1) + ".\t");
                        buffer.append(buffs[i]);
                        buffer.append("\n");
                        ++i;
                    }
                    result = buffer.toString();
                }
            }
        }
        return result;
    }
}
