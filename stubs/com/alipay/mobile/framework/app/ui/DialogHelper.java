// Stand-in for the client framework's dialog helper (no package registry serves it): the progress
// dialog is a plain platform dialog showing its message.
package com.alipay.mobile.framework.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.LinearLayout;

public class DialogHelper {

    public static class APGenericProgressDialog extends Dialog {
        private final ProgressBar progress;
        private final TextView message;

        public APGenericProgressDialog(Context context) {
            super(context);
            LinearLayout root = new LinearLayout(context);
            progress = new ProgressBar(context);
            message = new TextView(context);
            root.addView(progress);
            root.addView(message);
            setContentView(root);
        }

        public void setMessage(CharSequence text) {
            message.setText(text);
        }

        public void setProgressVisiable(boolean visible) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
