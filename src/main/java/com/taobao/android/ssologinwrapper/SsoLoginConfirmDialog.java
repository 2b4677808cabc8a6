/*
 * Wraps an Android Dialog that shows an SsoLoginConfirmView as a system alert window, sized to the
 * full screen width and the screen height minus the status bar. The constructor builds the dialog,
 * its back-key handling and the content view. Show attaches the view, displays the dialog and
 * installs a cancel listener that clears isShowing and forwards to mCancelListener. dismiss
 * returns early unless isShowing is set, so it only acts after Show has run; it detaches that
 * listener before closing.
 */
package com.taobao.android.ssologinwrapper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.utils.Utils;

import android.view.KeyEvent;

@SuppressWarnings("deprecation")
public class SsoLoginConfirmDialog {

	/**
	 * Used by Show only when the content view has no layout params of its own.
	 */
	private int mWidth;

	private int mHeight;

	/**
	 * Set true after Show tries to show the dialog, even if show() threw; cleared by a cancel or
	 * by dismiss.
	 */
	private boolean isShowing;

	/**
	 * Checked by the back-key handler; setCancelable also copies it onto the dialog itself.
	 */
	private boolean mCancelable = true;
	
	private SsoLoginConfirmView mContentView;

	private Context applicationContext;

	public Dialog mDialog;


	/**
	 * Resources come from the application context, while the dialog and the status bar height use
	 * the given context; a null contentView gets a default view built from the application
	 * context.
	 */
	public SsoLoginConfirmDialog(Context context,SsoLoginConfirmView contentView) {
		applicationContext = context.getApplicationContext();
        // getIdentifier looks the theme up by name in the app package and returns 0 when no such
        // style exists.
        int theme = applicationContext.getResources().getIdentifier("SsoDialog", "style", applicationContext.getPackageName());
        mDialog = new Dialog(context, theme);
        // A system alert window needs the overlay permission; any exception from show() is caught
        // in Show.
        mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        mDialog.setCanceledOnTouchOutside(false);
        // Only ACTION_UP is handled, so one press cancels once; cancel() runs the listener
        // installed by Show, and other keys fall through to default handling by returning false.
        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Back cancels the confirmation like the cancel button.
            if (mCancelable && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dialog.cancel();
                return true;
            }
            return false;
        });

		if (contentView != null) {
			mContentView = contentView;
		} else {
			mContentView = new SsoLoginConfirmView(applicationContext);
		}
		mContentView.setPadding(0, 0, 0, 0);

		// Example: a 1080x1920 display with a 63 px status bar gives a 1080x1857 content size.
		this.mWidth = applicationContext.getResources().getDisplayMetrics().widthPixels;
		int statusBarHeight = Utils.getStatusBarHeight(context);
        this.mHeight = applicationContext.getResources().getDisplayMetrics().heightPixels - statusBarHeight;
	}

	public void Show() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		if (this.mDialog == null || this.mContentView == null) {
			return;
		}

		// Layout params the caller already set on the view take precedence over the computed
		// full-screen size.
		if (this.mContentView.getLayoutParams() == null) {
            this.mDialog.setContentView(this.mContentView, new RelativeLayout.LayoutParams(this.mWidth, this.mHeight));
        } else {
            this.mDialog.setContentView(this.mContentView, this.mContentView.getLayoutParams());
        }

		try {
			this.mDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

		isShowing = true;
		
		// The wrapper reads mCancelListener at cancel time, so a listener set after Show still
		// receives the event.
		mDialog.setOnCancelListener(dialog -> {
			isShowing = false;
			if (mCancelListener != null) {
				mCancelListener.onCancel(dialog);
			}
		});
	}


	public void dismiss() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		if (this.mDialog == null || !isShowing) {
			return;
		}

		// With the wrapper detached, a later cancel neither clears isShowing nor reaches
		// mCancelListener until Show installs it again.
		this.mDialog.setOnCancelListener(null);
		try {
			this.mDialog.dismiss();
        } catch (Exception e) {
        }
		// Cleared even when dismiss() threw, because the exception is swallowed above.
		isShowing = false;
	}

	public DialogInterface.OnCancelListener mCancelListener;

	/**
	 * A non-null listener takes effect only through the wrapper Show installs; null also removes
	 * that wrapper from the dialog.
	 */
	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.mCancelListener = listener;
		if (this.mCancelListener == null && this.mDialog != null) {
			this.mDialog.setOnCancelListener(null);
		}
	}

	public SsoLoginConfirmView getContentView() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return mContentView;
	}

	/**
	 * Controls both the custom back-key path and the dialog's own cancelable flag.
	 */
	public void setCancelable(boolean cancel) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.mCancelable = cancel;
	    if (this.mDialog != null) {
	        this.mDialog.setCancelable(cancel);
	    }
	}

}
