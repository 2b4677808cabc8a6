/*
 * XOR with 0x7fffffff flips the low 31 bits; applying twice restores the id.
 */
package cn.ixtanix.commonbusiness.seatbiz.common.helper.perform;

public class XorPerformId {
    public static long xorPerformId(long performId) {
        return performId ^ 0x7fffffff;
    }
}
