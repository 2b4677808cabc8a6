/*
 * Provides typefaces loaded from the app's bundled assets, cached in a static map keyed by each
 * FontType's value. The lazily created singleton takes its AssetManager from the application
 * context. getFont loads a font on its first request and returns the cached one after that. FLFont
 * wraps that call so that a NullPointerException gives null instead of propagating.
 */
package com.ali.user.mobile.ui.widget.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;

import java.util.HashMap;
import java.util.Map;

public class FontManager {

    private static final Map<String, Typeface> CACHE_FONT_MAP = new HashMap<>();

    private static FontManager FONT_MANAGER = null;

    private AssetManager mAssetManager = null;

    private FontManager(Context context) {
        mAssetManager = context.getAssets();
    }

    public static FontManager getInstance() {
        if (null == FONT_MANAGER) {
            synchronized (FontManager.class) {
                if (null == FONT_MANAGER) {
                    // If the application context is null, getAssets in the constructor throws a
                    // NullPointerException, which FLFont.getFont catches.
                    FONT_MANAGER = new FontManager(DataProviderFactory.getApplicationContext());
                }
            }
        }
        return FONT_MANAGER;
    }

    public Typeface getFont(FontType fontType) {

        Typeface typeface = null;

        if (null != fontType) {
            String key = fontType.getValue();

            switch (fontType) {
                case TANG_SH:
                    // The first call for a key creates the Typeface from the asset file and stores
                    // it, and later calls return that same object.
                    if (CACHE_FONT_MAP.containsKey(key)) {
                        typeface = CACHE_FONT_MAP.get(key);
                    } else {
                        typeface = Typeface.createFromAsset(mAssetManager, "alimember_iconfont.ttf");
                        CACHE_FONT_MAP.put(key, typeface);
                    }
                    break;
            }
        }

        // Returns null when fontType is null.
        return typeface;
    }

    public static class FLFont {
        /**
         * 根据fontType，返回Typeface字体
         */
        public static Typeface getFont(FontType fonType) {
            Typeface font = null;
            try {
                font = FontManager.getInstance().getFont(fonType);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            return font;
        }
    }

    public enum FontType {
        TANG_SH("tang_sh");

        String value = "";

        FontType(String _value) {
            this.value = _value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
