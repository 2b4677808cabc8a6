/*
 * Base type for packets that encode themselves into a ByteBuffer, plus the enums parsing code uses
 * to track which part is being read.
 */
package com.yunos.tvhelper.inputboost.biz.main.packet;

import java.nio.ByteBuffer;

abstract public class BaseIbPacket {
    // @formatter:off
    // *******************************************
    // constructor
    // *******************************************
    // @formatter:on

    protected BaseIbPacket() {

    }

    // @formatter:off
    // *******************************************
    // public interface methods/interfaces
    // *******************************************
    // @formatter:on

    public abstract ByteBuffer encode();

    // @formatter:off
    // *******************************************
    // public static/const methods/variables
    // *******************************************
    // @formatter:on

    public static enum ParseState {
        PARSE_HEADER, PARSE_BODY
    }

    public static enum ParseResult {
        /**
         * GO_ON means more input is needed, DONE a complete packet, ERROR malformed input.
         */
        PARSE_GO_ON, PARSE_DONE, PARSE_ERROR
    }

}
