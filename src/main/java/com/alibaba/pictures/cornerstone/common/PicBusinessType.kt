/*
 * Enumerates business types, each with a fixed integer from DEFAULT 0 upward.
 */
package com.alibaba.pictures.cornerstone.common

enum class PicBusinessType(val value: Int) {
    DEFAULT(0),
    TPP(1),
    DA_MAI(2),
    DENG_TA(3)
}
