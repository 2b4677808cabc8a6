/*
 * Two separate no-argument callbacks, one per error kind, passing no error detail.
 */
package com.youku.uplayer;

/**
 * 硬件加速错误回调，硬解错误，或Player硬解错误
 * 即硬解不可用
 *
 */
public interface OnHwDecodeErrorListener {
    void OnHwDecodeError();
    void onHwPlayError();
}
