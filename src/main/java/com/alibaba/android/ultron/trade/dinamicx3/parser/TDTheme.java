/*
 * Resolves a theme value for a DinamicX expression from three arguments: a value type, a theme key
 * and a default. The theme values come from the ThemeManager of the presenter held in the runtime
 * context's user map. The type picks how the first value is turned into a result: a gradient
 * drawable, a colour string, a size value or plain text. Each type falls back to the default when
 * no usable theme value exists.
 */
package com.alibaba.android.ultron.trade.dinamicx3.parser;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.alibaba.android.ultron.trade.presenter.BasePresenter;
import com.alibaba.android.ultron.trade.theme.ThemeManager;
import com.alibaba.android.ultron.trade.utils.ColorUtils;
import com.alibaba.android.ultron.trade.utils.DinamicUtils;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;
import com.taobao.android.ultron.common.utils.UnifyLog;

import java.util.List;
import java.util.Map;

/**
 * 主题色的表达式支持
 */
public class TDTheme extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {

        try {
            return resolveTheme(args, context);
        } catch (Exception e) {
            UnifyLog.a("theme", String.valueOf(args), e.toString(), String.valueOf(context));
        }
        return null;
    }

    private Object resolveTheme(Object[] operationList, DXRuntimeContext context) throws Exception {

        // Fewer than three arguments gives null before any theme lookup happens.
        if (operationList == null || operationList.length < 3) {
            return null;
        }

        ThemeManager themeManager = null;
        // Without a presenter in the user context map, themeManager stays null and themeColors
        // stays null, so each branch below falls back to the default.
        if (context != null && context.getDxUserContext() instanceof Map) {
            Map<String, ?> userContext = (Map<String, ?>) context.getDxUserContext();
            Object presenter = userContext.get("dianmicContextKeyPresenter");
            if (presenter instanceof BasePresenter) {
                themeManager = ((BasePresenter) presenter).getThemeManager();
            }
        }

        // String.valueOf turns a null argument into the text "null".
        String type = String.valueOf(operationList[0]);
        String themeKey = String.valueOf(operationList[1]);
        String defaultValue = String.valueOf(operationList[2]);

        List<String> themeColors = null;
        if (themeManager != null) {
            themeColors = themeManager.getThemeValues(themeKey);
        }

        // Type names are matched ignoring case. An unrecognised type returns null.
        if ("gradient".equalsIgnoreCase(type)) {
            GradientDrawable gradientDrawable = ColorUtils.getGradientDrawable(themeColors);
            if (gradientDrawable != null) {
                return gradientDrawable;
            } else if (!TextUtils.isEmpty(defaultValue)) {
                // Default gradient colours are separated by '|', so "#FF0000|#0000FF" becomes two
                // entries. An empty default leaves this branch, and the method returns null.
                String[] split = defaultValue.split("\\|");
                return ColorUtils.createGradientDrawable(split, null);
            }
        } else if ("color".equalsIgnoreCase(type)) {
            String firstColor = themeColors != null && themeColors.size() > 0 ? themeColors.get(0) : null;
            // Only the first theme value is used. If it cannot be parsed as a color, the default
            // is returned.
            if (ColorUtils.parseColor(firstColor, -1) != -1 || ColorUtils.parseColor(firstColor, 0) != 0) {
                return firstColor;
            }
            return defaultValue;
        } else if ("size".equalsIgnoreCase(type)) {
            // Only a first value accepted by DinamicUtils.isSizeValue is converted. Otherwise the
            // default string is returned as it is, unconverted.
            if (themeColors != null && themeColors.size() > 0) {
                String s = themeColors.get(0);
                if (DinamicUtils.isSizeValue(s)) {
                    return DinamicUtils.toSizeValue(s);
                }
            }
            return defaultValue;
        } else if ("string".equalsIgnoreCase(type)) {
            // An empty first value counts as missing and yields the default.
            String value = themeColors != null && themeColors.size() > 0 ? themeColors.get(0) : null;
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            return defaultValue;
        }

        return null;
    }
}
