package cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.binary.encode;

import com.alibaba.surgeon.bridge.ISurgeon;

/**
 * Holds only the hot-patch hook; this class declares no other members.
 */
public class EncoderDict {
	// hot-patch hook installed by the surgeon runtime
	private static transient ISurgeon $surgeonFlag;
}
