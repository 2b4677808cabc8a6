/*
 * Builds session sequence strings as "AWCN" plus a shared counter; the first is "AWCN1", and the
 * counter restarts at 1 once it reaches Integer.MAX_VALUE.
 */
package anet.channel.util;

import java.util.concurrent.atomic.AtomicInteger;

public class SessionSeq {
    private static AtomicInteger mIndex = new AtomicInteger();
    public static String createSquenceNo(){
        if(mIndex.get() ==Integer.MAX_VALUE){
            mIndex.set(0);
        }
        return "AWCN"+ mIndex.incrementAndGet();
    }
}
