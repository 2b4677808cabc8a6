/*
 * Shows and hides an error panel, inflated from a ViewStub in the root view, with a message and an
 * optional retry click handler. The constructor inflates it at once, so the stub must still be
 * present in rootView. After clearView every public method does nothing.
 */
package com.alibaba.aliweex.bundle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.aliweex.R;

public class WXErrorController {

    View.OnClickListener clickListener;
    private Activity activity;
    private View errorView;
    private TextView errorText;

    public WXErrorController(Activity activity, View rootView) {
        this.activity = activity;
        ViewStub viewStub = rootView.findViewById(R.id.wx_fragment_error);
        errorView = viewStub.inflate();
        // Looked up after inflation because the text view belongs to the inflated layout.
        errorText = rootView.findViewById(R.id.wa_common_error_text);
    }

    private void setErrorText(String message) {
        if (errorText != null && message != null) {
            errorText.setText(message);
        }
    }

    /**
     * The wrapper reads clickListener at click time, so a later call replaces the handler. Passing
     * null leaves the panel clickable but inert.
     */
    public void setRetryListener(View.OnClickListener listener) {
        if (errorView != null) {
            clickListener = listener;
            errorView.setClickable(true);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
        }
    }

    public void showError(String msg) {
        if (errorView != null && activity != null) {
            // A null or empty message falls back to the common_error_data string resource.
            setErrorText(TextUtils.isEmpty(msg) ? getString(R.string.common_error_data) : msg);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private String getString(int id) {
        return activity.getResources().getString(id);
    }

    public void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Drops only the reference; the view itself stays in the hierarchy in whatever visibility it
     * had.
     */
    public void clearView() {
        errorView = null;
    }

}
