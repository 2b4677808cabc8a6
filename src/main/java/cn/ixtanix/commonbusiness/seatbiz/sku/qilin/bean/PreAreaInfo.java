/*
 * Serializable description of seat data: compression mode, encode URI, encoding type, static hash
 * and seat style. isJPG tests the compression mode, isValid requires three of the strings to be
 * non-empty, and getSeatStyle maps style 2 onto 1. Each method can instead be served by the
 * dispatcher under its own id.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class PreAreaInfo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String compressMode;
    public String seatEncodeUri;
    public String seatEncodingType;
    public String seatStaticHash;
    public int seatStyle; // 用于确定页面座位类型，getSeatStyle() 将 2 视为 1

    public boolean isJPG() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // TextUtils.equals accepts null, so a null compressMode gives false instead of throwing,
        // and only exactly "binary" gives true.
        return TextUtils.equals(compressMode, "binary");
    }

    public boolean isValid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // seatStaticHash and seatStyle are not checked; a null or empty value in any of the other
        // three strings makes the bean invalid.
        return !TextUtils.isEmpty(compressMode) && !TextUtils.isEmpty(seatEncodeUri) && !TextUtils.isEmpty(seatEncodingType);
    }

    public int getSeatStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // For example, a stored 2 returns 1, while 0 or 3 are returned unchanged.
        if (seatStyle == 2) {
            return 1;
        }
        return seatStyle;
    }
}
