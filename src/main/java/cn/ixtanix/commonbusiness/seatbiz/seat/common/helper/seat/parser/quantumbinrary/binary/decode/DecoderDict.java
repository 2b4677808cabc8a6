/*
 * Declares only a static transient ISurgeon field named $surgeonFlag and no methods.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.common.helper.seat.parser.quantumbinrary.binary.decode;

import com.alibaba.surgeon.bridge.ISurgeon;

/**
 * The decoder dictionary.<br>
 *
 */
public class DecoderDict {
    private static transient ISurgeon $surgeonFlag;
}
