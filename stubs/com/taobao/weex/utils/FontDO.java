// Stand-in for the Weex UI engine (com.taobao.weex.utils): a font that a page may use, by family name
// and CSS source (e.g. "url('local:/iconfont.ttf')").
package com.taobao.weex.utils;

import com.taobao.weex.WXSDKInstance;

public class FontDO {

    private final String fontFamilyName;
    private final String src;
    private final WXSDKInstance instance;

    public FontDO(String fontFamilyName, String src, WXSDKInstance instance) {
        this.fontFamilyName = fontFamilyName;
        this.src = src;
        this.instance = instance;
    }

    public String getFontFamilyName() {
        return fontFamilyName;
    }
}
