/*
 * Splits a line on a delimiter but ignores delimiters inside double quotes, so quoted values that
 * contain commas stay whole. split walks the line and asks findNextUnquoted where each piece ends.
 */
package com.youku.playerservice.axp.utils;

import java.util.ArrayList;
import java.util.List;

public class M3U8Util {
    /**
     * Each quote flips the in-string flag, so an unbalanced quote makes the rest of the line one
     * piece. Returns the line length when no unquoted delimiter remains.
     */
    private static int findNextUnquoted(String line, int startPos, char delimiter) {
        boolean inString = false;
        for (int i = startPos; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (ch == '"') {
                inString = !inString;
            } else if (ch == delimiter && !inString) {
                return i;
            }
        }
        return line.length();
    }

    public static List<String> split(String line, char delimiter) {
        List<String> result = new ArrayList<>();
        int next, start = 0;
        while (start < line.length()) {
            next = findNextUnquoted(line, start, delimiter);
            result.add(line.substring(start, next));
            // Stepping past the delimiter means a trailing delimiter adds no empty piece: "a,b,"
            // gives [a, b], while ",a" gives ["", a], and an empty line gives an empty list.
            start = next + 1;
        }
        return result;
    }
}
