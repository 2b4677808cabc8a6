package unnamed;

import android.text.SpannableString;

/** Keyword highlighting for search results; the work is KeywordHighlighter's. */
public class HighlightUtil {

    public static SpannableString highlight(String text, String keyword) {
        return KeywordHighlighter.highlight(text, keyword);
    }

    public static SpannableString highlightKeyword(String text, String keyword) {
        return KeywordHighlighter.highlight(text, keyword);
    }
}
