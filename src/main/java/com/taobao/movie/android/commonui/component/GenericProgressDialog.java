/*
 * A progress dialog that picks one of two layouts from the app's pioneer-mode config, then fills a
 * progress bar and a message view from values recorded before creation. Setters called before
 * onCreate only store state in mMessage, mIndeterminate, mProgressVisiable and textColor. onCreate
 * finds the views and applies that state through setMessageAndView and setIndeterminate. Each
 * method first asks InstrumentAPI whether the static ISurgeon flag supports its key; if it does,
 * the call is handed over and the method's own body is skipped.
 */
package com.taobao.movie.android.commonui.component;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.utils.GrayThemeHelper;

import unnamed.AppEntry;

public class GenericProgressDialog extends AlertDialog {
    private static transient ISurgeon $surgeonFlag;
    private ProgressBar mProgress;
    private TextView mMessageView;
    private CharSequence mMessage;
    private boolean mIndeterminate;
    /**
     * Defaults to false, so the progress bar stays hidden unless setProgressVisiable(true) is
     * called before the dialog is created.
     */
    private boolean mProgressVisiable;

    private int background;
    /**
     * Zero means no override, and onCreate keeps the layout's text color.
     */
    private int textColor;
    private int size;
    /**
     * Stays false when the app config provider is null, which selects the default layout.
     */
    private boolean isPioneerMode = false;

    public GenericProgressDialog(Context context) {
        super(context);
    }

    public GenericProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Both views must already be found, so this is only reached from onCreate after the
     * findViewById calls. An empty message hides the text view, but a non-empty one is not set
     * back to visible here. The progress bar's visibility follows mProgressVisiable both ways.
     */
    private void setMessageAndView() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "3")) {
            localISurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        mMessageView.setText(mMessage);
        if (TextUtils.isEmpty(mMessage)) {
            mMessageView.setVisibility(View.GONE);
        }
        if (!mProgressVisiable) {
            mProgress.setVisibility(View.GONE);
        } else {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "1")) {
            localISurgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        if (AppEntry.getDispatcher().getAppConfigProvider() != null) {
            isPioneerMode = AppEntry.getDispatcher().getAppConfigProvider().getIsPioneerOpen();
        }
        if (isPioneerMode) {
            setContentView(R.layout.tpp_generic_progress_dialog_pioneer);
        } else {
            setContentView(R.layout.tpp_generic_progress_dialog);
        }


        // Both layouts must contain views with these ids, or the calls below dereference null.
        mProgress = findViewById(android.R.id.progress);
        mMessageView = findViewById(R.id.message);
        setMessageAndView();
        // Replays a value that was stored while mProgress was still null.
        setIndeterminate(mIndeterminate);
        if (this.textColor != 0) {
            mMessageView.setTextColor(textColor);
        }
        GrayThemeHelper.INSTANCE.applyGrayToView(AppEntry.getDispatcher().getTopActivity(), getWindow().getDecorView());
    }

    public void setIndeterminate(boolean indeterminate) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "6")) {
            localISurgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(indeterminate)});
            return;
        }
        // Before onCreate the bar does not exist yet, so the value is kept and applied in
        // onCreate.
        if (mProgress != null) {
            mProgress.setIndeterminate(indeterminate);
        } else {
            mIndeterminate = indeterminate;
        }
    }

    /**
     * Stores the text for onCreate and updates an already created view.
     */
    @Override
    public void setMessage(CharSequence message) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "4")) {
            localISurgeon.surgeon$dispatch("4", new Object[]{this, message});
            return;
        }
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
            // Unlike setMessageAndView, this toggles visibility both ways. For example, "" hides
            // the view and a later "Loading" shows it again.
            mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    public void setProgressVisiable(boolean mIsVisiable) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "5")) {
            localISurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(mIsVisiable)});
            return;
        }
        // Only read by setMessageAndView during onCreate, so a call made after the dialog is
        // created does not change the bar.
        mProgressVisiable = mIsVisiable;
    }

    /**
     * textColor is applied once in onCreate when it is non-zero, so it must be set before the
     * dialog is first shown.
     */
    public void setStyle(int background, int textColor, int size) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "2")) {
            localISurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(background), Integer.valueOf(textColor), Integer.valueOf(size)});
            return;
        }
        this.background = background;
        this.textColor = textColor;
        this.size = size;
    }
}
