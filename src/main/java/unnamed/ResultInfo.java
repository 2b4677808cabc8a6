/*
 * Immutable result holding a numeric code, a message, action text and URL, and an extra string.
 * The four-argument constructor sets extra to "", so extra is non-null whenever callers keep to
 * the non-null annotations.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ResultInfo {

    public final int code;
    public final String message;
    public final String actionText;
    public final String actionUrl;
    public final String extra;

    public ResultInfo(int code, @NonNull String message, @NonNull String actionText, @NonNull String actionUrl, @NonNull String extra) {
        this.code = code;
        this.message = message;
        this.actionText = actionText;
        this.actionUrl = actionUrl;
        this.extra = extra;
    }

    public ResultInfo(int code, @NonNull String message, @NonNull String actionText, @NonNull String actionUrl) {
        this.code = code;
        this.message = message;
        this.actionText = actionText;
        this.actionUrl = actionUrl;
        this.extra = "";
    }
}
