// Stand-in for the Weex UI engine (com.taobao.weex.utils): the registry of page fonts. Fonts are kept
// by family name; no page text is drawn here, so none is ever loaded.
package com.taobao.weex.utils;

import java.util.HashMap;
import java.util.Map;

public class TypefaceUtil {

    private static final Map<String, FontDO> FONTS = new HashMap<>();

    public static synchronized void putFontDO(FontDO fontDO) {
        if (fontDO != null && fontDO.getFontFamilyName() != null) {
            FONTS.put(fontDO.getFontFamilyName(), fontDO);
        }
    }

    public static void loadTypeface(FontDO fontDO, boolean sync) {
    }
}
