package unnamed;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Null-safe string checks and small builders.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The trimmed text, or null when that is empty. */
    public static String trimToNull(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    public static byte[] getBytesUtf8(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }

    /** The items joined by commas; "" for none. */
    public static String listToString(List<?> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Appends the part of text from start up to end to sb; when the text is longer, the suffix
     * follows the cut part.
     */
    public static String appendSubstring(String text, int start, int end, StringBuilder sb, String suffix) {
        if (text == null) {
            return sb.toString();
        }
        if (text.length() > end) {
            sb.append(text, start, end).append(suffix);
        } else {
            sb.append(text.substring(Math.min(start, text.length())));
        }
        return sb.toString();
    }

    public static String appendInt(String prefix, int value) {
        return (prefix == null ? "" : prefix) + value;
    }

    public static StringBuilder concat(String a, String b) {
        return concatText(a, b);
    }

    public static StringBuilder concatText(String a, String b) {
        StringBuilder sb = new StringBuilder();
        if (a != null) {
            sb.append(a);
        }
        if (b != null) {
            sb.append(b);
        }
        return sb;
    }

    public static StringBuilder builderOf(String a, String b) {
        return concatText(a, b);
    }

    /**
     * True when the start of the text matches one of the regular expressions, given as a JSON
     * array of strings or as a comma-separated list.
     */
    public static boolean matchesAnyRegex(String regexes, String text) {
        if (isEmpty(regexes) || text == null) {
            return false;
        }
        List<String> list;
        String trimmed = regexes.trim();
        if (trimmed.startsWith("[")) {
            try {
                list = JSON.parseArray(trimmed, String.class);
            } catch (RuntimeException e) {
                return false;
            }
        } else {
            list = Arrays.asList(trimmed.split(","));
        }
        if (list == null) {
            return false;
        }
        for (String r : list) {
            String p = r == null ? "" : r.trim();
            if (p.isEmpty()) {
                continue;
            }
            try {
                if (Pattern.compile(p).matcher(text).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                // a bad entry matches nothing
            }
        }
        return false;
    }
}
