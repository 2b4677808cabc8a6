/*
 * Scans strings one char at a time with isEmojiChar to detect, strip or count flagged characters,
 * and separately counts newlines. A char is flagged when it is not NUL, tab, newline or carriage
 * return and lies outside 0x20–0xD7FF and 0xE000–0xFFFD. So surrogate halves, 0xFFFE, 0xFFFF and
 * the other control codes are all flagged. Because the check runs on single UTF-16 units, an emoji
 * such as U+1F600, stored as two surrogate chars, is flagged twice.
 */
package com.taobao.movie.android.commonui.widget.textcol;

import android.text.TextUtils;

public class TextColEmojiUtils {

    /**
     * 检测是否有emoji字符
     *
     * @param source
     * @return 一旦含有就返回true
     */
    public static boolean containsEmoji(String source) {
        // A null source throws NullPointerException here. The loop returns at the first flagged
        // char, so an empty string gives false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (isEmojiChar(codePoint)) {
                //判断到了这里表明，确认有表情字符
                return true;
            }
        }
        return false;
    }

    /**
     * 过滤emoji 或者 其他非文字类型的字符
     *
     * @param source
     * @return
     */
    public static String filterEmoji(String source) {

        // Null or empty input is returned as is. Otherwise every flagged char is dropped,
        // including both halves of a surrogate pair, so "a😀b" becomes "ab".
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        char[] chars = source.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char emoji : chars) {
            if (!isEmojiChar(emoji)) {
                sb.append(emoji);
            }
        }
        return sb.toString();
    }

    // 固定返回2，不检查source
    public static int getEmojiCharCount(String source, int textRunLen) {
        return 2;
    }

    public static int getEmojiCharCount(String source) {
        int emojiCount = 0;
        // Unlike filterEmoji, a null source throws here, and an empty string gives 0. One
        // surrogate-pair emoji adds 2 to the count.
        char[] chars = source.toCharArray();
        for (char emoji : chars) {
            if (isEmojiChar(emoji)) {
                emojiCount++;
            }
        }
        return emojiCount;
    }

    /**
     * 统计换行符的个数
     *
     * @param source
     * @return
     */
    public static int getLineBreakCount(String source) {

        // Only '\n' is counted, so "\r\n" counts once and a lone '\r' is not counted.
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        char[] chars = source.toCharArray();
        int lineBreakCount = 0;
        for (char emoji : chars) {
            if (emoji == '\n') {
                lineBreakCount++;
            }
        }
        return lineBreakCount;
    }

    /**
     * 判断cpChar是否emoji字符
     *
     * @param cpChar
     * @return
     */
    public static boolean isEmojiChar(char cpChar) {
        return !((cpChar == 0x0) ||
                (cpChar == 0x9) ||
                (cpChar == 0xA) ||
                (cpChar == 0xD) ||
                ((cpChar >= 0x20) && (cpChar <= 0xD7FF)) ||
                ((cpChar >= 0xE000) && (cpChar <= 0xFFFD)) ||
                ((cpChar >= 0x10000) && (cpChar <= 0x10FFFF)));
    }
}
