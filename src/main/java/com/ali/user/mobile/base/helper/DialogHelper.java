/*
 * Shows the login screens' modal messages, progress dialogs, centred toasts and a bottom help
 * popup, all tied to one Activity. Every public method hands its UI work to the Activity's UI
 * thread through runOnUiThread, so callers may use it from any thread. One field holds both the
 * alert and the progress dialog, so showing either one first dismisses whichever is up. The popup
 * path hides the soft keyboard, inflates a help panel and opens a help page in WebViewActivity
 * when its call text is tapped.
 */
package com.ali.user.mobile.base.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.UserTrackAdapter;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUProgressDialog;
import com.ali.user.mobile.webview.WebViewActivity;


public class DialogHelper {
	
	private static final String IHELP_TAOBAO_BASE_URL = "https://ihelp.example/pocket/servicePortal.htm" ;
	
	/**
	 * Every dialog, toast and popup is built on this Activity, and all UI work runs on its UI
	 * thread.
	 */
	Activity mActivity ;
	/**
	 * Holds the current alert or AUProgressDialog; both kinds share this one field, and each
	 * dismissal sets it back to null.
	 */
	AlertDialog mAlertDialog ;
	Toast mToast ;
	PopupWindow mPopupWindow ;
	protected static final String TAG = "login.DialogHelper";
	public DialogHelper(Activity act){
		mActivity = act ;
	}
	
	/**
	 * Same as the full alert below, with touch-outside cancelling turned off.
	 */
	public void alert(String title, String message, String positiveButton, 
			DialogInterface.OnClickListener positiveOnClick, 
			String negativeButton, 
			DialogInterface.OnClickListener negativeOnClick) {
		alert(title, message, positiveButton, positiveOnClick, negativeButton, negativeOnClick, false);
	}

	/**
	 * A null title, message or button label leaves that part out of the dialog, so passing null
	 * for both buttons gives a dialog with no buttons.
	 */
	public void alert(final String title, final String message, final String positiveButton, 
			final DialogInterface.OnClickListener positiveOnClick, 
			final String negativeButton, 
			final DialogInterface.OnClickListener negativeOnClick,
			final Boolean needTouchOutside) {
		// The dismissal goes through runOnUiThread before the show does, so it runs or is queued
		// first, and its null reset cannot clear the dialog built below.
		this.dismissProgressDialog();
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				
				// Showing a dialog on a finishing Activity would fail, so the request is dropped.
				if(mActivity == null || mActivity.isFinishing()){
					return;
				}
				
				AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
				if (title != null)
					dialog.setTitle(title);

				if (message != null)
					dialog.setMessage(message);

				if (positiveButton != null)
					dialog.setPositiveButton(positiveButton, positiveOnClick);

				if (negativeButton != null)
					dialog.setNegativeButton(negativeButton, negativeOnClick);
				mAlertDialog = dialog.show();
				mAlertDialog.setCanceledOnTouchOutside(needTouchOutside);
				// Back never closes it; only a button, or an outside tap when needTouchOutside is
				// true, can close it.
				mAlertDialog.setCancelable(false);
			}
		});

	}
	
	/**
	 * period is passed straight to Toast.setDuration. A new Toast is made on each call, and mToast
	 * keeps only the last one.
	 */
	public void toast(final String msg, final int period) {
		
		 mActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	  mToast = new Toast(mActivity);  
	                  LayoutInflater inflater = LayoutInflater.from(mActivity.getApplicationContext());
		              // The custom layout must contain a TextView with android.R.id.message, or
		              // the setText below fails.
		              final View v = inflater.inflate(R.layout.transient_notification, null);  
		              TextView tv = v.findViewById(android.R.id.message);  
		              tv.setText(msg);  
		              mToast.setView(v);  
		              mToast.setDuration(period);  
		              mToast.setGravity(Gravity.CENTER, 0, 0);
		              mToast.show();
	            }
	        });
	}
	
	/**
	 * code becomes the help page's pageName parameter; a null parent anchors the popup to the
	 * Activity's content view.
	 */
	public void popup(final String title, final String code,final View parent) {
		dismissPopup();
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (mActivity != null) {
					// The keyboard is hidden first so it does not cover the panel shown at the
					// bottom of the screen.
					View currentFocusView = mActivity.getCurrentFocus() ;
					if (currentFocusView != null) {
						InputMethodManager imm  = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
				showBottomMenu(mActivity, parent, title, code) ;
			}
		});
	}
	
	/**
	 * 显示底部菜单
	 */
	public void showBottomMenu(Context context, View anchor, String title,
			final String code) {
		// Inflates views and shows a window, so it must run on the UI thread, as it does when
		// called from popup.
		LayoutInflater mMenuInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View sendMenuView = mMenuInflater.inflate(R.layout.aliuser_custom_dailog,
				null);
		mPopupWindow = new PopupWindow(sendMenuView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		sendMenuView.findViewById(R.id.aliuser_custom_title);
		
		TextView contentView = (TextView) sendMenuView
				.findViewById(R.id.aliuser_custom_content);
		contentView.setText(title);
		
		ImageView cancelView = (ImageView) sendMenuView
				.findViewById(R.id.aliuser_popup_cancel);
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				mPopupWindow.dismiss();
				UserTrackAdapter.sendControlUT("HelpPage", "closeHelpPageTwo");
			}
		});
		
		// For code "login01" the page opened is the base URL followed by "?pageName=login01".
		final String url = IHELP_TAOBAO_BASE_URL + "?pageName=" + code;

		TextView gotoAliCallView = (TextView) sendMenuView
				.findViewById(R.id.aliuser_custom_call);
		gotoAliCallView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Intent intent = new Intent(mActivity, WebViewActivity.class);
				intent.putExtra("UrlKey", url);
				mActivity.startActivity(intent);
				UserTrackAdapter.sendControlUT("HelpPage", "helpPageTwoButtonClicked");
			}
		});
		
		View gotoAlicallImgView = (View)sendMenuView
				.findViewById(R.id.aliuser_custom_call_img);
		gotoAlicallImgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		// With no anchor, the first child of the content frame is used, so the Activity must
		// already have called setContentView.
		if (anchor == null) {
			anchor = ((ViewGroup) mActivity.findViewById(android.R.id.content))
					.getChildAt(0);
		}

		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}

		mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
	}
	
	/**
	 * The isShowing check runs on the calling thread; the runnable checks again because the popup
	 * may have changed before it runs.
	 */
	public void dismissPopup(){
		if(mPopupWindow != null && mPopupWindow.isShowing()){
			
			mActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	if (mPopupWindow == null) {
	            		return ;
	            	}
	    			if (mPopupWindow.isShowing()) {
	    				try {
	    					mPopupWindow.dismiss();
	    				} catch (Exception e) {
	    					AliUserLog.w(TAG, "dismissPopupWindow", e);
						} finally{
	    				// Cleared even when dismiss throws, so a later call does not act on a dead
	    				// window.
	    				mPopupWindow = null ;
						}
	    			}
	            }
	        });
		}
	}
	
	/**
	 * Cancelable with no cancel listener; needProgressBar decides whether the spinner is visible.
	 */
	public void showProgressDialog(boolean needProgressBar, String msg) {
		this.showProgressDialog(msg, true, null, needProgressBar);
	}

	/**
	 * Not cancelable, with the progress bar shown.
	 */
	public void showProgressDialog(String msg) {
		this.showProgressDialog(msg, false, null, true);
	}

	public void showProgressDialog(final String msg,
			final boolean cancelable,
			final DialogInterface.OnCancelListener onCancelListener,
			final boolean needProgressBar) {
		this.dismissProgressDialog();
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				
				if(mActivity == null || mActivity.isFinishing()){
					return;
				}
				
				// Stored in the shared dialog field, so a later alert or dismissProgressDialog
				// closes this progress dialog too.
				mAlertDialog = new AUProgressDialog(mActivity);
				mAlertDialog.setMessage(msg);
				((AUProgressDialog) mAlertDialog).setProgressVisiable(needProgressBar);
				mAlertDialog.setCancelable(cancelable);
				mAlertDialog.setOnCancelListener(onCancelListener);
				mAlertDialog.show();
				// Set after show, so an outside tap never closes the dialog, even when cancelable
				// lets Back close it.
				mAlertDialog.setCanceledOnTouchOutside(false) ;
			}
		});
		
	}

	/**
	 * Closes whatever dialog mAlertDialog holds, alert or progress; nothing happens if none is
	 * showing.
	 */
	public void dismissProgressDialog() {
		if (mAlertDialog != null && mAlertDialog.isShowing()) {

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					if (mAlertDialog == null) {
						return;
					}
					if (mAlertDialog.isShowing()) {
						try {
							mAlertDialog.dismiss();
						} catch (Exception e) {
							AliUserLog.w(TAG, "dismissProgressDialog", e);
						} finally {
							mAlertDialog = null;
						}
					}
				}
			});
		}
	}

}
