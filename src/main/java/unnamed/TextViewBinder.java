package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.Nullable;

public final class TextViewBinder {

    /**
     * Null or empty content hides the view with GONE, so it takes no layout space instead of
     * showing blank text.
     */
    public static final void setTextOrHide(@Nullable TextView textView, @Nullable String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }
}
