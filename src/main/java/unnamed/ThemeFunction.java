/*
 * Implements a DinamicX expression function that resolves a theme value from three arguments:
 * type, key and default. It finds a ThemeManager through the presenter stored in the user-context
 * map, fetches that manager's value list for the key, and converts it by type into a gradient
 * drawable, a color string, a size string or a plain string. evalWithArgs catches any exception,
 * logs it through PageLog and returns null.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.List;
import java.util.Map;

public class ThemeFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    private Object evaluateTheme(Object[] args, DXRuntimeContext runtimeContext) throws Exception {
        String value = null;
        // Null args or fewer than three arguments yield null.
        if (args != null && args.length >= 3) {
            // Without a runtime context or a Map user context there is no presenter, so the list
            // stays null and only defaults can be returned.
            Object presenter = runtimeContext != null && runtimeContext.getDxUserContext() instanceof Map ? ((Map)runtimeContext.getDxUserContext()).get("dianmicContextKeyPresenter") : null;
            ThemeManager themeManager = presenter instanceof com.alibaba.android.ultron.trade.presenter.a_2 ? ((com.alibaba.android.ultron.trade.presenter.a_2)presenter).getThemeManager() : null;
            // String.valueOf turns a null argument into the text "null", so a null default becomes
            // a non-empty string.
            String type = String.valueOf(args[0]);
            String key = String.valueOf(args[1]);
            String defaultValue = String.valueOf(args[2]);
            List<String> list = null;
            if (themeManager != null) {
                list = themeManager.getThemeValues(key);
            }
            if ("gradient".equalsIgnoreCase(type)) {
                // The theme list is tried first. Otherwise the default is split on '|', e.g. "a|b"
                // gives ["a","b"]. If the default is empty too, execution falls through to return
                // null.
                GradientDrawable drawable = DrawableStyleUtil.createGradientDrawable(list);
                if (drawable != null) {
                    return drawable;
                }
                if (!TextUtils.isEmpty(defaultValue)) {
                    return DrawableStyleUtil.createGradientFromArray(defaultValue.split("\\|"), null);
                }
            } else {
                if ("color".equalsIgnoreCase(type)) {
                    // Color, size and string lookups use only the first theme entry.
                    if (list != null && list.size() > 0) {
                        value = list.get(0);
                    }
                    // A value that cannot be parsed as a color falls back to the default.
                    if (DrawableStyleUtil.parseColor(value, -1) != -1 || DrawableStyleUtil.parseColor(value, 0) != 0) return value;
                    return defaultValue;
                }
                if ("size".equalsIgnoreCase(type)) {
                    if (list != null && list.size() > 0) {
                        String size = list.get(0);
                        // Only a numeric theme value replaces the default, and it is passed
                        // through ensureNpSuffix first.
                        if (AntiFraudUtil.isNumeric(size)) {
                            defaultValue = AntiFraudUtil.ensureNpSuffix(size);
                        }
                    }
                    return defaultValue;
                }
                if ("string".equalsIgnoreCase(type)) {
                    if (list != null && list.size() > 0) {
                        value = list.get(0);
                    }
                    // A missing or empty theme value falls back to the default.
                    return TextUtils.isEmpty(value) ? defaultValue : value;
                }
            }
        }
        // Unknown types, too few arguments and a gradient with neither a theme drawable nor a
        // default all end here.
        return null;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
        Object object = null;
        try {
            object = this.evaluateTheme(args, runtimeContext);
        }
        catch (Exception exception) {
            // String.valueOf on the array logs its identity, not its contents.
            PageLog.error("theme", String.valueOf(args), exception.toString(), String.valueOf(runtimeContext));
        }
        return object;
    }
}
