/*
 * Declares lookups from a font name or a font URL to a local font file path; either lookup may
 * return null, so callers must check.
 */
package com.alipay.mobile.nebula.provider;

import androidx.annotation.Nullable;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
public interface H5NativeFontProvider {

    /**
     * 根据字体名获取本地字体地址，可能返回null
     */
    @Nullable
    String getLocalFontPathByName(String fontName);

    /**
     * 根据url获取本地字体地址，可能返回null
     */
    @Nullable
    String getLocalFontPathByUrl(String url);
}
