/*
 * Base activity that routes dialog, toast and progress display through an ActivityUIHelper built
 * in onCreate, and can close itself when a local login-success broadcast arrives. A subclass opts
 * in by setting isLoginObserver before onCreate runs. The receiver is then registered on the
 * application-context LocalBroadcastManager and removed in onDestroy. Keyboard requests wait for
 * window focus: showInputMethodPannel stores the view, and onWindowFocusChanged replays it once
 * focus arrives.
 */
package com.ali.user.mobile.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.user.mobile.base.helper.ActivityUIHelper;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class BaseActivity extends Activity{

	private ActivityUIHelper mActivityHelper;
	
	private BroadcastReceiver mLoginReceiver;
	
	/**
	 * Read only once, in onCreate, so a later change neither registers nor removes the receiver.
	 */
	public boolean isLoginObserver = false;
	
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
					 // Closing here leads to onDestroy, which unregisters this same receiver.
					 finish();
					}
				}
				
			};
			LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mLoginReceiver, new IntentFilter("com.ali.user.sdk.login.SUCCESS"));
		}
	}
	
	/**
	 * This and the other display methods use the helper made in onCreate, so they must not be
	 * called before onCreate has run.
	 */
	public void alert(String title, String message, String positiveButton, DialogInterface.OnClickListener positiveListener, String negativeButton, DialogInterface.OnClickListener negativeListener){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.alert(title, message, positiveButton, positiveListener, negativeButton, negativeListener);
	}
	
	public void toast(String text, int duration){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.toast(text, duration);
	}
	
	public void showProgress(String message){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.showProgress(message);
	}
	
	public void dismissProgress(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mActivityHelper.dismissProgress();
	}
	
	/**
	 * Starts false, so any keyboard request made before the first focus event is queued rather
	 * than shown.
	 */
	private boolean hasFocus;
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		super.onWindowFocusChanged(hasFocus);
		this.hasFocus = hasFocus;
		// Replays a queued keyboard request on the first focus gain after it was made.
		if(hasFocus && waitForFocus){
			invokeInputMethod(waitForFocusView);
		}
	}
	
	boolean waitForFocus;
	private View waitForFocusView;
	
	public void showInputMethodPannel(View view) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if(hasFocus){
			invokeInputMethod(view);
		}else{
			waitForFocus = true;
			// Only one pending view is kept; a second call before focus replaces the first.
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
	
	@Override
	public void onDestroy() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		super.onDestroy();
		// The helper is released after the superclass teardown; the receiver is removed only if
		// onCreate registered it.
		mActivityHelper.finish();
		if(mLoginReceiver != null){
			LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mLoginReceiver);
		}
	}
}
