/*
 * Formats a millisecond duration as zero-padded minutes and seconds, so 65000 ms becomes 65 s,
 * which is 1 min 5 s, which gives "01:05"; minutes are not capped, so 6000000 ms gives "100:00".
 */
package com.youku.multiscreen.ProjUtil;

public class TimeUtil {
    public static String getFormatTime(long deltaTime) {
        StringBuffer timeStamp = new StringBuffer();
        long time = deltaTime / 1000L;  //时间单位由毫秒到秒
        long min = time / 60L;          //得到分钟
        long sec = time - min * 60L;    //得到秒钟
        if(min < 10L) {
            timeStamp.append("0");
        }
        timeStamp.append(min).append(":");  //加入分钟
        if(sec < 10L) {
            timeStamp.append("0");
        }
        timeStamp.append(sec);  //加入秒钟
        return timeStamp.toString();
    }


}
