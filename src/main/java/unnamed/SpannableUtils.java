package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Texts whose parts have their own sizes in dp: "16,10" makes the first part 16dp and the second
 * 10dp; a part with no size keeps the view's.
 */
public final class SpannableUtils {

    private SpannableUtils() {
    }

    public static CharSequence buildSizedText(String sizes, CharSequence... parts) {
        String[] dp = sizes == null ? new String[0] : sizes.split(",");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (parts == null) {
            return sb;
        }
        for (int i = 0; i < parts.length; i++) {
            CharSequence part = parts[i];
            if (part == null) {
                continue;
            }
            int start = sb.length();
            sb.append(part);
            if (i < dp.length) {
                try {
                    int size = Integer.parseInt(dp[i].trim());
                    sb.setSpan(new AbsoluteSizeSpan(size, true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    // no size for this part
                }
            }
        }
        return sb;
    }

    public static CharSequence buildSizedSpannable(String sizes, CharSequence text) {
        return buildSizedText(sizes, text);
    }
}
