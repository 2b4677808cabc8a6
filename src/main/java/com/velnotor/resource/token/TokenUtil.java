/*
 * Static helpers for the token code: resource-id lookup backed by a small cache, dp-to-pixel
 * conversions, and mapping font dimen resource ids to values from the font token manager.
 */
package com.velnotor.resource.token;

import android.content.Context;
import android.util.LruCache;
import android.util.TypedValue;

import com.velnotor.resource.R;

public class TokenUtil {
    //dimens 缓存
    private static final LruCache<String, Integer> sIdCaches = new LruCache<String, Integer>(32);

    public static int getIdentifier(Context context, String name, String defType) {
        int id;
        String tag = defType + "&" + name;
        Integer cached = sIdCaches.get(tag);
        // Only positive ids are cached, so a name that was not found is searched again on every
        // call.
        if (cached != null && cached > 0) {
            id = cached;
        } else {
            // The package of the context's class is tried first, then the application package.
            // Returns 0 when neither contains the resource.
            String defPackage = context.getClass().getPackage().getName();
            //获取资源文件id
            id = context.getResources().getIdentifier(name, defType, defPackage);
            if (id == 0) {
                id = context.getResources().getIdentifier(name, defType, context.getPackageName());
            }
            if (id > 0) {
                sIdCaches.put(tag, id);
            }
        }

        return id;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds a positive result to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按 dp 单位换算为 px
     */
    public static int px2dip(Context context, int dp) {
        // Despite the method name, this converts dp to pixels. applyDimension gives 27.5 for 10dp
        // at density 2.75, and the int cast truncates that to 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据字号资源id取对应的字号token值
     *
     * @param context 上下文
     * @param resId   dimen id
     * @return 无对应token时返回-1
     */
    public static int getDeviceTextSizeDP(Context context, int resId) {
        // Nine dimen ids are checked. Any other id, or a token the font manager cannot resolve,
        // leaves this null and the method returns -1.
        Integer tempSize = null;
        if (resId == R.dimen.font_layer_selected) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_LAYER_SELECTED);
        } else if (resId == R.dimen.font_layer_uncheck) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_LAYER_UNCHECK);
        } else if (resId == R.dimen.font_price_home) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_PRICE_HOME);
        } else if (resId == R.dimen.font_price_icon_home) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_PRICE_ICON_HOME);
        } else if (resId == R.dimen.font_button) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_BUTTON);
        } else if (resId == R.dimen.font_information) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_INFORMATION);
        } else if (resId == R.dimen.font_news_title) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_NEWS_TITLE);
        } else if (resId == R.dimen.font_score_home) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_SCORE_HOME);
        } else if (resId == R.dimen.font_author_home) {
            tempSize = FontStrategyTokenManager.getInstance().getToken(context, FontStrategyToken.FONT_AUTHOR_HOME);
        }
        if (tempSize == null) {
            return -1;
        } else {
            return tempSize;
        }
    }
}
