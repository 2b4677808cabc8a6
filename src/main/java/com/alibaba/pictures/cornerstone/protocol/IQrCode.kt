package com.alibaba.pictures.cornerstone.protocol

import android.graphics.Bitmap

/**
 * 二维码和条形码生成的接口
 */
interface IQrCode {
    /**
     * 创建二维码图片
     *
     * @param code             二维码内容
     * @param len              二维码边长
     * @param logoResId        二维码中间的logo，
     * @param pdpInnerColor    小圆点的颜色，HEX或ARGB
     * @param backgroundColor  背景颜色，HEX或ARGB
     * @param foregroundColor  前景颜色，HEX或ARGB
     */
    fun createQrCodeBitmap(code: String, len: Int, logoResId: Int?,
                           pdpInnerColor: Int?, backgroundColor: Int?, foregroundColor: Int?): Bitmap?

    /**
     * 创建条形图
     *
     * @param code             条形码内容
     * @param desiredWidth     生成图的宽度
     * @param desiredHeight    生成图的高度
     * @param codeColor        条码颜色，HEX或ARGB
     * @param backgroundColor  背景颜色，HEX或ARGB
     */
    fun createBarCodeBitmap(code: String, desiredWidth: Int, desiredHeight: Int,
                            codeColor: Int?, backgroundColor: Int?): Bitmap?


}
