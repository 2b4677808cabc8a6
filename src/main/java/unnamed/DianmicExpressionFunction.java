/*
 * Evaluates three expression functions, chosen by the kind given at construction, over a list of
 * arguments. Kind 0 resolves a theme value by type, reading the theme manager from the
 * TradePresenter stored in the context data map and falling back to a default argument. Kind 1
 * compares two numbers. Any other kind negates a boolean. Results are plain objects (a drawable, a
 * string, a parsed size or a Boolean), and many inputs lead to null.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.alibaba.android.ultron.trade.presenter.TradePresenter;

import java.util.List;
import java.util.Map;

public class DianmicExpressionFunction extends BaseEvaluator {
    public final int kind;

    public DianmicExpressionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object evalWithArgs(List list, ExpressionContext expressionContext) {
        // Starts as null, so any path that does not set it returns null; for example, kind 0 with
        // fewer than three arguments returns null.
        Object res = null;
        switch (kind) {
            case 0:
                // arguments: value type, theme tag id, default value
                if (list != null && list.size() >= 3) {
                    // Stays null when the context, its data map or the presenter entry is missing,
                    // and then no theme values are looked up.
                    ThemeManager themeMgr = null;
                    if (expressionContext != null && expressionContext.getData() instanceof Map) {
                        Object themeMgrObj = ((Map) expressionContext.getData()).get("dianmicContextKeyPresenter");
                        if (themeMgrObj instanceof TradePresenter) {
                            themeMgr = ((TradePresenter) themeMgrObj).getThemeManager();
                        }
                    }

                    // String.valueOf turns a null argument into the text "null", so a null default
                    // is never empty and reaches the fallback paths as that text.
                    String typeStr = String.valueOf(list.get(0));
                    String themeTagId = String.valueOf(list.get(1));
                    String defaultValue = String.valueOf(list.get(2));
                    List<String> values = null;
                    if (themeMgr != null) {
                        values = themeMgr.getThemeValues(themeTagId);
                    }
                    if ("gradient".equalsIgnoreCase(typeStr)) {
                        GradientDrawable gd = DrawableStyleUtil.createGradient(values);
                        if (gd != null) {
                            return gd;
                        }
                        if (!TextUtils.isEmpty(defaultValue)) {
                            // A default such as "#FF0000|#00FF00" is split on the literal bar into
                            // two colour strings; the pipe is escaped because split takes a regex.
                            return DrawableStyleUtil.createGradientFromColors(defaultValue.split("\\|"), null);
                        }
                        res = null;
                    } else if ("color".equalsIgnoreCase(typeStr)) {
                        String defaultStr = null;
                        if (values != null && values.size() > 0) {
                            defaultStr = values.get(0);
                        }
                        // The first theme value is tried before the default.
                        res = defaultStr;
                        // A first theme value that parseColor rejects (it returns either given fallback)
                        // is replaced by the default string.
                        if (DrawableStyleUtil.parseColor(defaultStr, -1) == -1 && DrawableStyleUtil.parseColor(defaultStr, 0) == 0) {
                            res = defaultValue;
                        }
                    } else if ("size".equalsIgnoreCase(typeStr)) {
                        // Starts from the default string. It is replaced only when the first theme
                        // value passes isSizeValue, in which case the parsed size is returned
                        // instead of a string.
                        res = defaultValue;
                        if (values != null && values.size() > 0) {
                            String size = values.get(0);
                            if (AntiFraudUtil.isSizeValue(size)) {
                                return AntiFraudUtil.parseSize(size);
                            }
                        }
                    } else {
                        res = null;
                        // A "string" type returns the first theme value or null, with no default
                        // fallback. Any type name not matched above also yields null.
                        if ("string".equalsIgnoreCase(typeStr)) {
                            String defaultStr = null;
                            res = null;
                            if (values != null) {
                                res = null;
                                if (values.size() > 0) {
                                    defaultStr = values.get(0);
                                    res = defaultStr;
                                }
                            }
                        }
                    }
                }
                return res;
            case 1:
                // whether the first number exceeds the second
                if (list != null && list.size() == 2) {
                    try {
                        // The 1e-9 margin makes equal or near-equal values false; for example, "3"
                        // and "2.5" differ by 0.5 and give TRUE, while "2" and "2.0" give FALSE. A
                        // NaN argument makes the comparison false as well.
                        return Double.parseDouble(list.get(0).toString()) - Double.parseDouble(list.get(1).toString()) >= 1.0E-9d ? Boolean.TRUE : Boolean.FALSE;
                    } catch (NumberFormatException e) {
                    }
                }
                // Reached on a null list, on a count other than two, or when either argument fails
                // to parse as a number.
                return Boolean.FALSE;
            default:
                if (list != null) {
                    if (list.size() == 1) {
                        // One argument returns its negation as parsed by ValueParser, so "true"
                        // gives false.
                        return !ValueParser.parseBoolean(list.get(0).toString());
                    }
                    if (list.size() == 0) {
                        // An empty argument list counts as true. Two or more arguments, or a null
                        // list, return null.
                        return Boolean.TRUE;
                    }
                    return res;
                }
                return res;
        }
    }
}
