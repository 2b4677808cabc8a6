/*
 * A compound view with a verification-code input box and a send button that starts a countdown.
 * Tapping the button hands a result callback to the registered send callback. Success starts a
 * Timer that ticks every second and posts messages to a Handler, which rewrites the button text
 * and, at the end, re-enables the button. The button is enabled only when the internal flag and
 * the optional external checker both allow it.
 */
package com.ali.user.mobile.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.statistic.TBS;

import java.util.Timer;
import java.util.TimerTask;

/**
 * duration: 60
 *
 * 根据开关新型：showInputBox来决定是否显示InputBox
 *
 */
@SuppressLint("HandlerLeak")
public class AUCheckCodeHorizontalView extends RelativeLayout{
	/**
	 * What values TimerHanlder switches on: a per-second tick that carries the remaining seconds,
	 * or the end of the countdown.
	 */
	private static final int UPDATEMESSAGE = 1;
	private static final int STOPMESSAGE = 2;
	
	/**
	 * Template whose "$s$" placeholder is replaced with the remaining seconds on each tick.
	 */
	private String timeStr;

	private AUInputBox mCheckCodeInputBox;
	private Button mSendButton;
	
	private OnSendCallback mSendCallback;
	private SendResultCallback mResultCallback;

	private boolean showInputBox = true;
	/**
	 * Internal half of the enabled rule: false while a send is pending or a countdown runs.
	 */
	private boolean sendButtonInnerCheckEnable = true;


	public AUCheckCodeHorizontalView(Context context){
		this(context, null);
		// When the view is built from code, the framework does not call onFinishInflate, so it is
		// called here to look up the children and wire the button.
		onFinishInflate();
	}


	private SendButtonEnableChecker mSendButtonEnableChecker;

	public AUCheckCodeHorizontalView(Context context, AttributeSet attr){
		super(context, attr);
		
		// The layout must provide checkCodeSendInputBox and checkCodeSendButton, which
		// onFinishInflate looks up.
		LayoutInflater.from(context).inflate(R.layout.ap_checkcode_sender_horizontal_view, this,true);
		
		TypedArray array = context.obtainStyledAttributes(attr,
				R.styleable.checkcode_sender);
		showInputBox = array.getBoolean(0, true);//是否显示输入框
		array.recycle();
		
		// Starts the counter at 60, so the first countdown has a value to decrement.
		resetTime();
	}


	@Override
	protected void onFinishInflate(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		super.onFinishInflate();
		mCheckCodeInputBox = findViewById(R.id.checkCodeSendInputBox);

		mSendButton = findViewById(R.id.checkCodeSendButton);
		timeStr = getContext().getText(R.string.timeAfter)+"";

		mResultCallback = new CheckCodeSendResultCallback();
		// showInputBox is already set because the constructor runs before onFinishInflate.
		setInputboxVisiable(showInputBox);
		mSendButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v){
				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
				// The click is only logged when a send callback exists and the send actually
				// started.
				if(sendSms()){
					TBS.Page.buttonClicked("Button_resendMessage");
				}
			}

		});
	}

	/**
	 * Passed to onSend: success keeps the button disabled and starts the countdown, and failure
	 * re-enables it at once.
	 */
	class CheckCodeSendResultCallback implements SendResultCallback{

		@Override
		public void onSuccess(){
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
			// 发送接口调用成功
			scheduleTimer();
		}

		@Override
		public void onFail(){
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
			sendButtonInnerCheckEnable = true;
			updateSendButtonEnableStatus();
		}

	}

	/**
	 * Disables the button before calling onSend so repeated taps cannot start a second send;
	 * returns false and does nothing when no callback is registered.
	 */
	public boolean sendSms(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if(mSendCallback != null){
			sendButtonInnerCheckEnable = false;//开始发送中,可点击状态不可用
			updateSendButtonEnableStatus();
			mSendCallback.onSend(mResultCallback);
			return true;
		}

		return false;
	}

	private void setInputboxVisiable(boolean visiable){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mCheckCodeInputBox.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	public void setOnSendCallback(OnSendCallback callback){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// A null argument is ignored, so a registered callback cannot be cleared this way.
		if(callback != null){
			this.mSendCallback = callback;
		}
	}

	public String getText(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return mCheckCodeInputBox.getInputedText();
	}

	public AUInputBox getInputBox(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return mCheckCodeInputBox;
	}

	/**
	 * The counter methods are synchronized because the Timer thread decrements currentSecond under
	 * the same monitor.
	 */
	private synchronized void resetTime(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		currentSecond = 60;
	}

	public synchronized void currentSecond2Zero(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// The next tick decrements 0 to -1, which is below 1, so the countdown stops at once.
		currentSecond = 0 ;
	}
	
	public synchronized void setCurrentSecond(int s){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// The next tick shows s - 1: setting 30 makes the button read 29.
		currentSecond = s;
	}

	public synchronized int getCurrentSecond(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return currentSecond;
	}

	public Button getSendCodeButton(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return mSendButton;
	}

	/**
	 * Static, so all instances share one timer. Scheduling in any view cancels a countdown running
	 * in another, which then gets its STOPMESSAGE.
	 */
	private static Timer sScheduleTimer;

	/* 取消计时器 */
	public void stopTimer(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// Cancelling goes through the overridden cancel, so the owning view receives STOPMESSAGE
		// and restores its button.
		if(sScheduleTimer != null){
			sScheduleTimer.cancel();
			sScheduleTimer = null;
		}
	}


	int currentSecond;

	/**
	 * Created with the constructing thread's Looper, normally the main thread, so button changes
	 * run there rather than on the Timer thread.
	 */
	Handler mTimerHanlder = new TimerHanlder();

	/* 开始发送计时器 */
	public void scheduleTimer(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		sendButtonInnerCheckEnable = false;//短信发送成功,禁用按钮
		updateSendButtonEnableStatus();
		
		if(sScheduleTimer != null){
			sScheduleTimer.cancel();
			sScheduleTimer = null;
		}
		// This view's own cancelled countdown is replaced below, so its stop is dropped.
		mTimerHanlder.removeMessages(STOPMESSAGE);
		final Timer timer = new Timer(){
			@Override
			public void cancel(){
				super.cancel();
				// A countdown cancelled from outside still leaves its own view stopped.
				mTimerHanlder.sendEmptyMessage(STOPMESSAGE);
			}
		};
		sScheduleTimer = timer;
		// Delay 0 and period 1000 ms: starting from 60, the first tick shows 59 at once, and the
		// 60th tick reaches 0 and stops, about 59 seconds later.
		sScheduleTimer.schedule(new TimerTask(){
			@Override
			public void run(){
				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
				int remaining;
				synchronized(AUCheckCodeHorizontalView.this){
					remaining = --currentSecond;
				}
				final Message message = mTimerHanlder.obtainMessage();
				// Stopping posts this STOPMESSAGE and timer.cancel posts another; handling it
				// twice sets the same state.
				if(remaining < 1){
					message.what = AUCheckCodeHorizontalView.STOPMESSAGE;
					cancel();
					timer.cancel();
				}else{
					message.what = AUCheckCodeHorizontalView.UPDATEMESSAGE;
					message.obj = remaining;
				}
				mTimerHanlder.sendMessage(message);
			}

		},0, 1000);
	}

	class TimerHanlder extends Handler{
		@Override
		public void handleMessage(final Message msg){
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);

			super.handleMessage(msg);
			switch(msg.what){
				case UPDATEMESSAGE:

					// Values under 10 are padded with two spaces ("  9" versus "12") to keep the
					// text width steady.
					int s = (Integer) msg.obj;
					String second = "";
					if(s < 10){
						second = "  " + s;
					}else{
						second = s + "";
					}
					mSendButton.setText(timeStr.replace("$s$", second));
					break;
				case STOPMESSAGE:
					sendButtonInnerCheckEnable = true;
					updateSendButtonEnableStatus();
					mSendButton.setText(getContext().getText(R.string.resendCheckCode));
					// Restores 60 so the next countdown starts from the full value.
					resetTime();
					break;

			}

		}
	}

	/**
	 * 输入框状态监听
	 */
	public void addTextChangedListener(TextWatcher textWatcher){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		mCheckCodeInputBox.addTextChangedListener(textWatcher);
	}

	public void setSendButtonEnableChecker(SendButtonEnableChecker sendButtonEnableChecker){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.mSendButtonEnableChecker = sendButtonEnableChecker;
	}
	
	
	/**
	 * 确定发送按钮是否可用需要两个状态的合并结果:
	 * 1.内部控制逻辑
	 * 2.外部检测
	 */
	public void updateSendButtonEnableStatus(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// Enabled only if the inner flag is true and either no checker is set or it returns true:
		// an inner true with a checker false leaves the button disabled.
		boolean enabled = false;
		if(this.mSendButtonEnableChecker != null){
			//如果用户注册了外部检测状态监听
			if(this.mSendButtonEnableChecker.checkIsEnabled()){
				enabled = this.sendButtonInnerCheckEnable;
			}
		}else{
			//用户未注册监听,只应用内部状态值
			enabled = this.sendButtonInnerCheckEnable;
		}
		
		mSendButton.setEnabled(enabled);
	}
	
	

	/**
	 * 发送按钮是否可用的外部检测接口:
	 * 当控件要求是否可用的当前状态时. 会回调该接口获取外部逻辑判断结果
	 */
	public interface SendButtonEnableChecker{
		/**
		 * @return 返回值true:以控件内控逻辑判断为准
		 *         false:的我就是不可用
		 */
		boolean checkIsEnabled();
	}
}
