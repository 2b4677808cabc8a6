/*
 * Builds a SpannableString of the given text in which every literal, case-insensitive occurrence
 * of a search string is colored. The pioneer primary color is used when the app config provider
 * reports pioneer mode, and the primary red otherwise.
 */
package com.taobao.movie.android.app.cineaste.ui.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.ResHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * ui工具类
 * </pre>
 */
public class CineasteUiUtil {
    /**
     * 高亮目标文本
     *
     * @param rawText  原文本
     * @param pattern 模式
     * @return 格式化后的文本
     */
    public static SpannableString highlightText(String rawText, String pattern) {
        // A null text is treated as empty, so the method never returns null.
        final String text = rawText == null ? "" : rawText;

        // A null or empty pattern returns the text unstyled and skips the color lookup.
        if (TextUtils.isEmpty(pattern)) {
            return new SpannableString(text);
        }
        // 高亮显示结果
        AppInfoProxy appInfo = AppInfoProxy.INSTANCE;
        int color = ResHelper.getColor(
                (appInfo.getAppConfigProvider() != null && appInfo.getAppConfigProvider()
                        .getIsPioneerOpen())
                ? R.color.tpp_film_pioneer_primary_color
                : R.color.tpp_primary_red);
        SpannableString span = new SpannableString(text);

        try {
            // Pattern.quote makes regex symbols literal, and upper-casing both sides makes the
            // match case-insensitive: "a.b" matches "A.B" but not "AXB".
            Pattern p = Pattern.compile(Pattern.quote(pattern.toUpperCase()));
            Matcher m = p.matcher(text.toUpperCase());

            while (m.find()) {
                int start = m.start();

                if (start == -1) {
                    return span;
                }

                if (start < 0) {

                    continue;
                }

                // The span length comes from the pattern, so text "Hello hello" with "ell" colors
                // [1,4) and [7,10).
                int end = start + pattern.length();
                // The end is clamped so setSpan never goes past the text length.
                end = Math.min(end, span.length());

                span.setSpan(
                        new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // Any failure while matching returns the plain text with no colors at all.
            e.printStackTrace();
            return new SpannableString(text);
        }
        return span;
    }

}
