/*
 * FragmentActivity base class that routes alerts, toasts, popups and progress display through an
 * ActivityUIHelper created in onCreate. When a subclass sets isLoginObserver before onCreate, a
 * login-success receiver is registered on the application-context LocalBroadcastManager; on that
 * action the activity finishes. onDestroy releases the helper and the receiver before the
 * superclass teardown. Keyboard display is deferred: without window focus the requested view is
 * remembered, and the next focus gain shows the keyboard for it.
 */
package com.ali.user.mobile.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.user.mobile.base.helper.ActivityUIHelper;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * FragmentActivity基类
 */
public class BaseFragmentActivity extends FragmentActivity{
	
	private ActivityUIHelper mActivityHelper;
	
	private BroadcastReceiver mLoginReceiver;
	
	/**
	 * Must be set by a subclass before super.onCreate, because only onCreate reads it.
	 */
	protected boolean isLoginObserver = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		super.onCreate(savedInstanceState);
		mActivityHelper = new ActivityUIHelper(this);
		if(isLoginObserver){
			mLoginReceiver = new BroadcastReceiver(){
			
				@Override
				public void onReceive(Context context, Intent intent) {
					H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
					if("com.ali.user.sdk.login.SUCCESS".equals(intent.getAction())){
					 // Finishing triggers onDestroy, which unregisters this receiver.
					 finish();
					}
				}
				
			};
			LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mLoginReceiver, new IntentFilter("com.ali.user.sdk.login.SUCCESS"));
		}
	}
	
	/**
	 * Latest focus state reported by the window, false until the first callback.
	 */
	private boolean hasFocus;
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		super.onWindowFocusChanged(hasFocus);
		this.hasFocus = hasFocus;
		// A pending request from showInputMethodPannel is served here once the window gains focus.
		if(hasFocus && waitForFocus){
			invokeInputMethod(waitForFocusView);
		}
	}
	
	
	
	boolean waitForFocus;
	private View waitForFocusView;
	
	/**
	 * 显示软键盘
	 */
	protected void showInputMethodPannel(View view) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if(hasFocus){
			invokeInputMethod(view);
		}else{
			waitForFocus = true;
			// Only the latest view is kept, so repeated calls before focus show the keyboard only
			// for the last one.
			waitForFocusView = view;
		}
	}
	
	private void invokeInputMethod(final View view){ 
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		//采用消息队列方式，展现键盘
		getWindow().getDecorView().post(new Runnable(){
			@Override
			public void run() {
				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
				view.requestFocus();
				((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
				waitForFocus = false;
			}
		});
	}
	
	
	
	public void alert(String title, String message, String positiveButton, DialogInterface.OnClickListener positiveListener, String negativeButton, DialogInterface.OnClickListener negativeListener){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.alert(title, message, positiveButton, positiveListener, negativeButton, negativeListener);
	}
	
	public void toast(String text, int duration){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.toast(text, duration);
	}
	
	/**
	 * Shows a popup through the helper, anchored to the given parent view; dismissPopup closes it
	 * through the same helper.
	 */
	public void popup(String title, String code, View parent){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.popup(title, code, parent);
	}

	public void dismissPopup(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.dismissPopup();
	}

	public void showProgress(String message){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.showProgress(message);
	}
	
	public void dismissProgress(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.dismissProgress();
	}
	
	@Override
	public void onDestroy() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// The null check covers a destroy reached before onCreate built the helper.
		if(mActivityHelper != null){
			mActivityHelper.finish();
		}
		// Non-null only when isLoginObserver was set at creation, so activities without the
		// receiver skip unregistering.
		if(mLoginReceiver != null){
			LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mLoginReceiver);
		}
		// Called last, after the helper and receiver are released.
		super.onDestroy();
	}
}
