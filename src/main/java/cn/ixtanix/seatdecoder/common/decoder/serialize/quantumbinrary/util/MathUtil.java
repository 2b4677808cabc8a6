/*
 * Packs up to eight bytes into a long, big-endian.
 */
package cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MathUtil {

    // hot-patch hook installed by the surgeon runtime
    private static transient ISurgeon $surgeonFlag;

    public static long bytesToLong(byte[] bytes){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Long) surgeon.surgeon$dispatch("3", new Object[]{bytes})).longValue();
        }
        if(bytes.length > 8){//这是java的long
            return -1;
        }
        long ret = 0;
        // Each byte shifts the total left 8 bits and ORs in its unsigned value, so {0x01, (byte)
        // 0xFF} gives 0x01FF = 511; & 0xff stops negative bytes from sign-extending. An empty
        // array returns 0.
        for(int i=0;i<bytes.length;i++){
            ret<<=8;
            ret|=(bytes[i] & 0xff);
        }
        return ret;
    }

}
