/*
 * Keys for encoding hints: error correction, character set, Data Matrix shape and margin.
 */
package com.taobao.xcode.szxing;

public enum EncodeHintType {

	ERROR_CORRECTION,

	CHARACTER_SET,

	DATA_MATRIX_SHAPE,

	MARGIN

}
