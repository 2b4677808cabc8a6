/*
 * Pairs each error correction level with its two-bit code; forBits maps codes 0 to 3 back and
 * rejects any other value.
 */
package com.taobao.xcode.szxing.qrcode.decoder;

/**
 * L=1 最低 M=0 中等 Q=3 较高 H=2 最高
 * 
 */
public enum ErrorCorrectionLevel {

    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);
    private final int bits;

    private ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }

    public static ErrorCorrectionLevel forBits(int bits) {
        if (bits < 0 || bits >= FOR_BITS.length) {
            throw new IllegalArgumentException();
        }
        return FOR_BITS[bits];
    }

    /**
     * Indexed by code, so forBits(2) gives H because H was built with 0x02.
     */
    private static final ErrorCorrectionLevel[] FOR_BITS = { M, L, H, Q };

}
