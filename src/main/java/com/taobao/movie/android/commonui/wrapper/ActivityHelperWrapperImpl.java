/*
 * Serves as the helper an Activity forwards its callbacks to. onCreate builds a DialogHelper, and
 * every alert, progress and toast call is then delegated to it, so onCreate must run before any of
 * them. Back, pause, resume and destroy go to the inherited movieShowUTHelper. The page's sqm
 * value is registered in SqmKeeper under the activity's hashCode; onNewIntent replaces it and
 * onDestroy removes it. With Fc enabled, a local FcBroadcast finishes the activity, and
 * beforeStartActivity copies the "from" extra into outgoing intents.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.movie.android.commonui.component.DialogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.LocalBroadcastUtils;
import unnamed.SqmKeeper;
import unnamed.StringBuilderUtil2;

public class ActivityHelperWrapperImpl extends MovieFragmentUTDelegate implements ActivityHelperWrapper {

	protected Activity activity;
	/**
	 * Holds the last intent passed to onNewIntent. It is null until then, and null again after
	 * cleaNewIntent.
	 */
	protected Intent newIntent;
	protected DialogHelper mDialogHelper;
    /**
     * These ids are read from the theme in onCreate. A value of 0 means the theme defines no such
     * animation, and finish() then leaves the transition alone.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
	public static final String From = "from";
	/**
	 * Set only through setEnableFc, which also registers or unregisters the close receiver.
	 */
	private boolean enableFc = false;
	public static final String FcBroadcast="FcBroadcast";

	public ActivityHelperWrapperImpl(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveLinstener, String negativeText, DialogInterface.OnClickListener negativeListener) {
		// mDialogHelper is assigned in onCreate, so this method and the other dialog methods throw
		// NullPointerException if called before it.
		mDialogHelper.alert(title, message, positiveText, positiveLinstener, negativeText, negativeListener);
	}

	@Override
	public void alertTips(String title, String message, String positiveText, DialogInterface.OnClickListener positiveLinstener) {
		// Passing null for the negative text and listener leaves the tip with one button.
		mDialogHelper.alertTips(title, message, positiveText, positiveLinstener, null, null);
	}

	@Override
	public Dialog getAlertDialog() {
		return mDialogHelper.getAlertDialog();
	}

	@Override
	public void dismissProgressDialog() {
		mDialogHelper.dismissProgressDialog();
	}

	@Override
	public void beforeStartActivity(Intent intent) {
		// "from" is copied only when all four tests pass: the target's "clearfrom" is not true, Fc
		// is on, the target has no "from" of its own, and this activity's intent has one. For
		// example, with from=X here and none on the target, the target gets from=X. If the target
		// sets clearfrom=true, it is left unchanged.
		if(!intent.getBooleanExtra("clearfrom",false) && enableFc && !intent.hasExtra(From)
				&& activity.getIntent().hasExtra(From)){
			intent.putExtra(From,activity.getIntent().getStringExtra(From));
		}
	}

	@Override
	public void cleaNewIntent() {
		newIntent = null;
	}

	@Override
	public Intent getNewIntent() {
		return newIntent;
	}

	@Override
	public boolean isEnableFc() {
		return enableFc;
	}

	@Override
	public void onBackPressed() {
		movieShowUTHelper.handleBackPressed();
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		mDialogHelper = new DialogHelper(activity);
		FragmentStateFixer.INSTANCE.fixSavedStateClassLoader(activity, savedInstanceState);
		if(activity.getIntent() != null) {
			FragmentStateFixer.INSTANCE.fixSavedStateClassLoader(activity, activity.getIntent().getExtras());
		}
        //获取主题中定义的转场动画id，用于关闭Activity时
        TypedArray windowStyle = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowAnimationStyle});
        // This falls back to 0 when the theme sets no windowAnimationStyle. The array is recycled
        // because TypedArray instances are pooled.
        int windowAnimationId = windowStyle.getResourceId(0, 0);
        windowStyle.recycle();
        //获取具体Activity的退出动画id
        TypedArray dynamicAnim = activity.getTheme().obtainStyledAttributes(
                windowAnimationId, new int[]{
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation
                });
        // Indexes 0 and 1 follow the order of the attribute array just above. Either one is 0 when
        // the style does not define it.
        activityCloseEnterAnimation = dynamicAnim.getResourceId(0, 0);
        activityCloseExitAnimation = dynamicAnim.getResourceId(1, 0);
        dynamicAnim.recycle();

		// The "fromoutside" flag is true only when the extra is exactly the string "true". The key
		// is activity.hashCode(), the same key onNewIntent and onDestroy use.
		SqmKeeper.getInstance().registerSqm(activity.hashCode(),activity.getIntent().getStringExtra("sqm"),
				TextUtils.equals("true",activity.getIntent().getStringExtra("fromoutside")));
	}

	@Override
	public void onDestroy() {
		dismissProgressDialog();
		movieShowUTHelper.onDestroy();
		// This unregisters the Fc receiver whether or not setEnableFc(true) was ever called.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(fcBroadcastReceiver);
		SqmKeeper.getInstance().unregisterSqm(activity.hashCode());
	}

	@Override
	public void onNewIntent(Intent intent) {
		// This re-registers under the same hashCode key, so the newest intent's sqm and
		// fromoutside values replace the earlier ones.
		SqmKeeper.getInstance().registerSqm(activity.hashCode(),intent.getStringExtra("sqm"),
				TextUtils.equals("true",intent.getStringExtra("fromoutside")));
		newIntent = intent;
	}

	@Override
	public void onPause() {
		// With sectionEnd false, the UT helper is always told about the pause.
		onPause(false);
	}

	@Override
	public void onResume(Properties pageProperties){
		onResume(pageProperties, false);
	}

	@Override
	public void finish() {
		// The close transition is overridden only when both ids were found in the theme.
		if(activityCloseEnterAnimation!=0&&activityCloseExitAnimation!=0) {
			activity.overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
		}
	}

	@Override
	public void onUserLeaveHint() {
		// The Runnable is queued on the calling thread's Looper. Its body is empty, so nothing
		// happens when it runs.
		new Handler().post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returns false for every event; onKeyLongPress below does the same for every key.
		return false;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void setEnableFc(boolean containerEnable){
		this.enableFc = containerEnable;
		if(containerEnable){
			// Enabling registers fcBroadcastReceiver for the FcBroadcast action through
			// LocalBroadcastUtils. Disabling unregisters it from the same LocalBroadcastManager.
			LocalBroadcastUtils.registerAction(FcBroadcast,LocalBroadcastManager.getInstance(activity),fcBroadcastReceiver);
		}else{
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(fcBroadcastReceiver);
		}
	}

	/**
	 * Any FcBroadcast finishes the activity, whatever the intent carries.
	 */
	private BroadcastReceiver fcBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			activity.finish();
		}
	};

	//MovieActivityResponsible impl start
	@Override
	public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveLinstener, String negativeText, DialogInterface.OnClickListener negativeListener, Boolean isCancelable) {
		// Delegates with no custom view and no close button.
		mDialogHelper.alert(title, message, positiveText, positiveLinstener, negativeText, negativeListener, isCancelable, null, false);
	}

	@Override
	public void alert(String title, CharSequence message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable, boolean cancelOnTouchOutside) {
		// Like the previous overload, but cancelOnTouchOutside is passed through.
		mDialogHelper.alert(title, message, positiveText, positiveListener, negativeText, negativeListener, cancelable, null, false, cancelOnTouchOutside);
	}

	@Override
	public void alert(String title, CharSequence message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, Boolean isCancelable, View customView, boolean addCloseBtn, boolean cancelOnTouchOutside) {
		mDialogHelper.alert(title, message, positiveText, positiveListener, negativeText, negativeListener, isCancelable, customView, addCloseBtn, cancelOnTouchOutside);
	}

	@Override
	public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveLinstener) {
		// With the negative text and listener null, the alert has only a positive button.
		mDialogHelper.alert(title, message, positiveText, positiveLinstener, null, null);
	}

	@Override
	public void showProgressDialog(String message) {
		mDialogHelper.showProgressDialog(message);
	}

	@Override
	public void showProgressDialog(String message, boolean cancelable) {
		// Passes a null cancel listener and a fixed true to DialogHelper's four-argument overload.
		mDialogHelper.showProgressDialog(message, cancelable, null, true);
	}

	@Override
	public void showProgressDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		mDialogHelper.showProgressDialog(message, cancelable, cancelListener, true);
	}

	@Override
	public void showProgressDialog(CharSequence message) {
		mDialogHelper.showProgressDialog(message);
	}

	@Override
	public void showProgressDialog(CharSequence message, boolean cancelable, boolean cancelOnTouchOutside) {
		mDialogHelper.showProgressDialog(message, cancelable, cancelOnTouchOutside);
	}

	@Override
	public void showProgressDialog(CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		mDialogHelper.showProgressDialog(message, cancelable, cancelListener, true);
	}

	@Override
	public void toast(String message, int duration) {
		mDialogHelper.toast(message, duration);
	}

	//MovieActivityResponsible impl end

	@Override
	public void onPause(boolean sectionEnd){
		// When sectionEnd is true the UT helper's pause is skipped; the no-argument onPause always
		// passes false.
		if(!sectionEnd) {
			movieShowUTHelper.onPause();
		}
	}

	/**
	 * onResume方法
	 * @param isOutPage 为false时通知UT helper页面恢复
	 */
	@Override
	public void onResume(Properties pageProperties, boolean isOutPage) {
		// When isOutPage is true the UT resume is skipped, but the page properties are still
		// updated below.
		if(!isOutPage) {
			movieShowUTHelper.onResume();
		}
		// Any exception from updateUTPageProperties is caught here, so onResume still returns
		// normally.
		try {
			movieShowUTHelper.updateUTPageProperties(pageProperties);
		} catch (Exception e) {
			Map<String,String> params=new HashMap<>();
            params.put("result", StringBuilderUtil2.createBuilder("skip updateUTPageProperties of ").append(getUTPageName()).toString());
		}
	}

}
