/*
 * Keeps one shared live-video player view for the whole app and moves it between an in-page parent
 * and a floating window added through the WindowManager. The singleton's constructor wires it to
 * outside events: a broadcast that hides the floating player, app-background changes, phone call
 * state and status codes from TBLiveVideoEngine. Player callbacks and engine events are fanned out
 * to every registered IOnVideoStatusListener. toSmall records the current parent so that toLarge
 * can put the view back there, and destroy undoes every registration and drops the singleton so
 * the next getInstance builds a fresh one.
 */
package com.taobao.taolive.sdk.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoViewConfig;
import com.taobao.taolive.sdk.R;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.core.interfaces.ISmallWindowStrategy;
import com.taobao.taolive.sdk.core.interfaces.IVideoStatusChangeListener;
import com.taobao.taolive.utils.AndroidUtils;
import com.taobao.taolive.sdk.utils.DensityUtil;
import com.taobao.taolive.sdk.utils.TaoLog;
import com.taobao.taolive.sdk.utils.VideoViewAdapter;
import com.taobao.taolive.ui.view.FloatingVideoView;

import java.util.ArrayList;
import java.util.Iterator;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoViewManager {
	// /////////////////////要保存在全局的//////////////////
	private static VideoViewManager sVideoViewManager;
	/**
	 * The single player view shared by the page and the floating window; built lazily by
	 * createVideoView, released and nulled by destroy.
	 */
	private TaoLiveVideoView mTaoVideoView;

	/**
	 * Built once by getLayoutParams and then overwritten by every toSmall call (size and
	 * position), so the same object is handed to each addView until destroy clears it.
	 */
	private WindowManager.LayoutParams mWMParams;
	private WindowManager mWindowManager;
	private FloatingVideoView mFloatingVideoView;
	/**
	 * Parent the player was detached from in toSmall; toLarge re-adds the player here and does
	 * nothing to the player while it is null.
	 */
	private ViewGroup mOldParent;
	private boolean mInSmallMode = false;
	/**
	 * Becomes null after destroy, which is why every dispatch and register method checks it for
	 * null first.
	 */
	private ArrayList<IOnVideoStatusListener> mListeners = new ArrayList<IOnVideoStatusListener>();

	private boolean mAppInBackground = false;

	private static final String TAG = VideoViewManager.class.getSimpleName();
	private static final String ON_VIDEO_START_ACTION = "com.taobao.avplayer.start";
	/**
	 * Set only when a ringing or answered call pauses a playing video, so the end of a call
	 * restarts playback only if the call itself stopped it.
	 */
	private boolean pauseByTelephone = false;

	/**
	 * Set by completion or the live-ended status and cleared by prepare, info or error callbacks;
	 * toLarge reads it so a finished stream is not restarted.
	 */
	private boolean mHasCompleted = false;
	/**
	 * Passed to each new floating view in toSmall; set by the anchor-leave status and cleared by
	 * anchor-back.
	 */
	private boolean mIsAnchorLeave = false;

	/**
	 * Lazily creates the instance with a plain null check, so the constructor's registrations
	 * happen on the first call after start-up or after destroy.
	 */
	public static VideoViewManager getInstance() {
		if (sVideoViewManager == null) {
			sVideoViewManager = new VideoViewManager();
		}
		return sVideoViewManager;
	}

	private VideoViewManager() {
		Context ctx = TBLiveRuntime.getInstance().getApplication();
		// The receiver is a field whose initializer has already run before this constructor body,
		// so it is non-null here.
		ctx.registerReceiver(mExternReceiver, new IntentFilter(
				ON_VIDEO_START_ACTION));

		IAppBackgroundStrategy appBackGroundStrategy = TBLiveRuntime
				.getInstance().getAppBackgroundStrategy();
		if (appBackGroundStrategy != null) {
			appBackGroundStrategy
					.setAppBackgroundListener(new IAppBackgroundStrategy.IAppBackgroundListener() {

						@Override
						public void onAppInForeground() {
							mAppInBackground = false;
						}

						@Override
						public void onAppInBackgroud() {
							// Going to the background hides the floating view and pauses the
							// player before the flag is set.
							destroySmallVideoView();
							mAppInBackground = true;
						}
					});
		}

		//监听电话状态
		mTelephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// This assignment replaces the listener built by the field initializer below, so the
		// instance passed to listen, and later removed by destroy, is this one.
		mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // state 当前状态 phoneNumber,貌似没有去电的API
                if (mTaoVideoView == null) {
                    return;
                }
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        //无任何状态
                        //在音视频播放前，电话接听状态变更时，需要记录电话接听前视频的播放状态，并在电话结束后根据之前的状态做相应的处理。
                        if (!mTaoVideoView.isPlaying() && pauseByTelephone) {
                            mTaoVideoView.start();
                            pauseByTelephone = false;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        //接通电话
                        if (mTaoVideoView.isPlaying()) {
                            mTaoVideoView.pause();
                            pauseByTelephone = true;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        //电话响起
                        if (mTaoVideoView.isPlaying()) {
                            mTaoVideoView.pause();
                            pauseByTelephone = true;
                        }
                        break;
                    default:
                        break;
                }
                super.onCallStateChanged(state, phoneNumber);
            }
        };
        // Any exception from registering for call state is swallowed, leaving the manager working
        // without the pause-on-call behaviour.
        try {
            //注册监听电话状态
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
        }

		// Engine status codes reach notifyAnchorLeave, notifyAnchorBack and notifyEnd through this
		// listener until destroy unregisters it.
		TBLiveVideoEngine.getInstance().registerStatusChangeListener(mVideoStatusListener);
	}

	public boolean isAppInBackground() {
		return mAppInBackground;
	}

	////////////////// video view 控制
	/**
	 * 开始播放视频
	 */
	public void start() {
		if (mTaoVideoView != null) {
			mTaoVideoView.start();
		}
	}

	/**
	 * 暂停播放视频
	 */
	public void pause() {
		if (mTaoVideoView != null) {
			mTaoVideoView.pause();
		}
	}

	/**
	 * 创建视频layer，并返回
	 * 
	 * @param context
	 * @return
	 */
	public TaoLiveVideoView createVideoView(Context context) {
		// Returns the same view on every call and detaches it from any current parent, so the
		// caller can add it to a new container without an already-has-a-parent error.
		TaoLog.Logi(TAG, "createVideoView------");
		if (mTaoVideoView == null) {
			initVideoView(context);
		}
		ViewGroup oldParent = (ViewGroup) mTaoVideoView.getParent();
		if (oldParent != null) {
			oldParent.removeView(mTaoVideoView);
		}
		return mTaoVideoView;
	}

	/**
	 * 初始化视频layer
	 * 
	 * @param context
	 */
	private void initVideoView(Context context) {
		TaoLog.Logi(TAG, "initVideoView-----");
		mTaoVideoView = new TaoLiveVideoView(context);
		VideoViewAdapter adapter = new VideoViewAdapter();
		mTaoVideoView.setConfigAdapter(adapter);
		mTaoVideoView.setLogAdapter(adapter);
		mTaoVideoView.setMonitorAdapter(adapter);
		TaoLiveVideoViewConfig config;
		ILoginStrategy loginStrategy = TBLiveRuntime.getInstance()
				.getLoginStrategy();
		// When a login strategy exists the player config also carries its user id; otherwise only
		// the "TBLive" tag is given.
		if (loginStrategy != null) {
			config = new TaoLiveVideoViewConfig("TBLive",
					loginStrategy.getUserId());
		} else {
			config = new TaoLiveVideoViewConfig("TBLive");
		}
		mTaoVideoView.initConfig(config);
		mTaoVideoView.setBackgroundColor(context.getResources().getColor(
				R.color.taolive_text_color_gray));
		mTaoVideoView.setSurfaceListener(new TaoLiveVideoView.SurfaceListener() {

			@Override
			public void onSurfaceDestroyed() {

			}

			@Override
			public void onSurfaceCreated() {
				TaoLog.Logi(TAG, "OnSurfaceCreated-----");
				// Each player callback below forwards to every listener in registration order; a
				// listener must not register or unregister during the callback, since the
				// ArrayList iterator would then throw ConcurrentModificationException.
				if (mListeners != null && mListeners.size() > 0) {
					Iterator<IOnVideoStatusListener> iter = mListeners
							.iterator();
					while (iter.hasNext()) {
						IOnVideoStatusListener lis = iter.next();
						lis.onSurfaceCreated();
					}
				}
			}
		});
		mTaoVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(IMediaPlayer mp) {
				TaoLog.Logi(TAG, "onPrepared-----");
				// A new prepare means the stream is live again, so toLarge may restart it.
				mHasCompleted = false;
				if (mListeners != null && mListeners.size() > 0) {
					Iterator<IOnVideoStatusListener> iter = mListeners
							.iterator();
					while (iter.hasNext()) {
						IOnVideoStatusListener lis = iter.next();
						lis.onPrepared();
					}
				}
			}
		});
		mTaoVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				TaoLog.Logi(TAG, "onError-----");
				mHasCompleted = false;
				if (mListeners != null && mListeners.size() > 0) {
					Iterator<IOnVideoStatusListener> iter = mListeners
							.iterator();
					while (iter.hasNext()) {
						IOnVideoStatusListener lis = iter.next();
						lis.onError(mp, what, extra);
					}
				}
				// The listeners' own return values are ignored and false is always returned to the
				// player.
				return false;
			}
		});
		mTaoVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				TaoLog.Logi(TAG, "onInfo-----");
				mHasCompleted = false;
				if (mListeners != null && mListeners.size() > 0) {
					Iterator<IOnVideoStatusListener> iter = mListeners
							.iterator();
					while (iter.hasNext()) {
						IOnVideoStatusListener lis = iter.next();
						lis.onInfo(mp, what, extra, null);
					}
				}
				return false;
			}
		});
		mTaoVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(IMediaPlayer mp) {
				TaoLog.Logi(TAG, "onCompletion-----");
				// Marks the stream finished so a later toLarge with keepVideoState does not call
				// start on it.
				mHasCompleted = true;
				if (mListeners != null && mListeners.size() > 0) {
					Iterator<IOnVideoStatusListener> iter = mListeners
							.iterator();
					while (iter.hasNext()) {
						IOnVideoStatusListener lis = iter.next();
						lis.onCompletion(mp);
					}
				}
			}
		});

	}

	/**
	 * 通知网络状态变更
	 * 
	 * @param isNetAvaliable
	 * @param isWifi
	 */
	public void notifyNetworkChange(boolean isNetAvaliable, boolean isWifi) {
		// Only forwards the network state to listeners; the player itself is not touched.
		if (mListeners != null && mListeners.size() > 0) {
			Iterator<IOnVideoStatusListener> iter = mListeners.iterator();
			while (iter.hasNext()) {
				IOnVideoStatusListener lis = iter.next();
				lis.onNetworkChange(isNetAvaliable, isWifi);
			}
		}
	}

	/**
	 * Reached from engine status 5; shares the completion flag with the player's onCompletion.
	 */
	private void notifyEnd() {
		mHasCompleted = true;
		if (mListeners != null && mListeners.size() > 0) {
			Iterator<IOnVideoStatusListener> iter = mListeners.iterator();
			while (iter.hasNext()) {
				IOnVideoStatusListener lis = iter.next();
				lis.onEnd();
			}
		}

	}

	private void notifyAnchorLeave() {
		mIsAnchorLeave = true;
		if (mListeners != null && mListeners.size() > 0) {
			Iterator<IOnVideoStatusListener> iter = mListeners.iterator();
			while (iter.hasNext()) {
				IOnVideoStatusListener lis = iter.next();
				lis.onAnchorLeave();
			}
		}
		// The player is released after listeners are told, and notifyAnchorBack later calls start
		// on the same view.
		if (mTaoVideoView != null) {
			mTaoVideoView.release();
		}
	}

	private void notifyAnchorBack() {
		mIsAnchorLeave = false;
		if (mListeners != null && mListeners.size() > 0) {
			Iterator<IOnVideoStatusListener> iter = mListeners.iterator();
			while (iter.hasNext()) {
				IOnVideoStatusListener lis = iter.next();
				lis.onAnchorBack();
			}
		}
		if (mTaoVideoView != null) {
			mTaoVideoView.start();
		}
	}

	public void registerListener(IOnVideoStatusListener listener) {
		if (mListeners != null && listener != null) {
			// Duplicates, judged by equals, and null are ignored, so each listener gets each event
			// at most once.
			if (!mListeners.contains(listener)) {
				mListeners.add(listener);
			}
		}
	}

	public void unRegisterListener(IOnVideoStatusListener listener) {
		if (mListeners != null && listener != null) {
			if (mListeners.contains(listener)) {
				mListeners.remove(listener);
			}
		}
	}

	//////////// video small/large
	/**
	 * 切换到小窗口
	 * 
	 * @param context
	 * @param id
	 * @param videoType
	 *            ：0表示直播，1表示回访
	 * @param canCloseButtonShow
	 */
	public void toSmall(Context context, final String id, final int videoType, boolean canCloseButtonShow) {

		final Context ctx = context;
		// Only a playing video can be moved to the floating window; otherwise nothing changes,
		// including mInSmallMode.
		if (mTaoVideoView == null || !mTaoVideoView.isPlaying()) {
			return;
		}

		// This is set before addView and cleared again when addView throws.
		mInSmallMode = true;

		// The parent is kept so toLarge can restore the view into it.
		mOldParent = (ViewGroup) mTaoVideoView.getParent();
		if (mOldParent != null) {
			mOldParent.removeView(mTaoVideoView);
		}

		if (mWindowManager == null) {
			mWindowManager = (WindowManager) context
			.getSystemService(Context.WINDOW_SERVICE); 
		}

		// A floating view left from an earlier call is removed, so each call builds a new one
		// whose click listener keeps the id and videoType of this call.
		if (mFloatingVideoView != null) {
			mWindowManager.removeView(mFloatingVideoView);
			mFloatingVideoView.destroy();
			mFloatingVideoView = null;
		}
		if (mFloatingVideoView == null) {
			mFloatingVideoView = new FloatingVideoView(context, mTaoVideoView);
			mFloatingVideoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// videoType 1 reports "replay" and any other value reports "living"; the click
					// goes to the small-window strategy only if one is set.
					String type = "living";
					if (videoType == 1) {
						type = "replay";
					}
					ISmallWindowStrategy strategy = TBLiveRuntime.getInstance()
							.getSmallWindowStrategy();
					if (strategy != null) {
						strategy.onSmallWindowClick(v, id, type);
					}
				}
			});
		}
		mFloatingVideoView.setType(videoType);
		// The floating view is told whether the anchor is currently away, as recorded from engine
		// status events.
		mFloatingVideoView.setAnchorLeave(mIsAnchorLeave);

		// params is the cached mWMParams object, so the width and height set here and the x and y
		// set through mWMParams below describe one window.
		WindowManager.LayoutParams params = getLayoutParams();

		int videoWidth = 0;
		int videoHeight = 0;

		if (mTaoVideoView != null) {
			videoWidth = mTaoVideoView.getVideoWidth();
			videoHeight = mTaoVideoView.getVideoHeight();
		}

		// Height is a third of the screen width and width follows the video's aspect ratio; e.g.
		// screen width 1080 gives height 360, and a 720x1280 video gives width 360*720/1280 = 202
		// with integer division; unknown video size falls back to a 9:16 shape.
		if (videoWidth > 0 && videoHeight > 0) {
			params.height = AndroidUtils.getScreenWidth(context) / 3;
			params.width = params.height * videoWidth / videoHeight;
		} else {
			params.height = AndroidUtils.getScreenWidth(context) / 3;
			params.width = params.height * 9 / 16;
		}

		// Horizontal padding of 12dp is added on both sides; at density 3 that is 36px each,
		// turning width 202 into 274.
		int paddingDimen = DensityUtil.dip2px(ctx, 12);
		params.width += paddingDimen * 2;

		// Gravity is top-left, so this right-aligns the window: 1080 - 274 = 806; with screen
		// height 1920, y = 1920 - 360 - 36*7 = 1308.
		mWMParams.x = AndroidUtils.getScreenWidth(context) - params.width;
		mWMParams.y = AndroidUtils.getScreenHeight(context) - params.height
				- paddingDimen * 7;
		try {
			mWindowManager.addView(mFloatingVideoView, params);
            TaoLog.Logi("VideoViewManager", "add small video view.");
		} catch (Exception e) {
            TaoLog.Logd("VideoViewManager", e.toString());
			mFloatingVideoView.destroy();
			mFloatingVideoView = null;
			// Puts the player back into its old parent and restarts it if it was stopped but not
			// finished, before the small-mode flag is cleared.
			toLarge(ctx, true);
			mInSmallMode = false;
		}
	}

	/**
	 * @param context
	 * @param keepVideoState
	 *            true，切回大layer时，要保证播放状态，否则需要重新start播放
	 */
	public void toLarge(Context context, boolean keepVideoState) {
		TaoLog.Logi(TAG, "toLarge-----mOldParent = " + mOldParent
				+ "mTaoVideoView = " + mTaoVideoView);
		// Removes the floating window first; after a failed addView in toSmall the floating view
		// is already null, so this step is skipped.
		if (mFloatingVideoView != null) {
			TaoLog.Logi("VideoViewManager", "remove small video view.");
	        mWindowManager.removeView(mFloatingVideoView);
	        mFloatingVideoView.destroy();
	        mFloatingVideoView = null;
		}
		if (mOldParent != null) {
			if (mTaoVideoView == null) {
				// A destroyed or never-made player is rebuilt so the page always gets a view back.
				mTaoVideoView = createVideoView(context);
			}
			ViewGroup oldParent = (ViewGroup) mTaoVideoView.getParent();
			if (oldParent != null) {
				oldParent.removeView(mTaoVideoView);
			}
			ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Index 0 places the player below the parent's other children so overlays added later
			// stay on top.
			mOldParent.addView(mTaoVideoView, 0, para);
			TaoLog.Logi(TAG, "keepVideoState = " + keepVideoState);
			// With keepVideoState false the player is put back without any call to start.
			if (keepVideoState) {
				if (!mTaoVideoView.isPlaying() && !mHasCompleted) {
					mTaoVideoView.start();
				}
			}
			// The flag is cleared only when there was a parent to return to.
			mInSmallMode = false;
		}
	}

	public boolean inSmallMode() {
		return mInSmallMode;
	}

	/**
	 * True whenever the shared player exists and is playing, whether it sits in the floating
	 * window or in the page.
	 */
	public boolean isSmallVideoViewShow() {
		return mTaoVideoView != null && mTaoVideoView.isPlaying();
	}

	public void destroySmallVideoView() {
		TaoLog.Logi(TAG, "hide small video view");
		if (mFloatingVideoView != null) {
			// The floating view is only hidden, not removed from the WindowManager; it stays
			// attached until toSmall, toLarge or destroy removes it.
			mFloatingVideoView.setVisibility(View.GONE);
		}
		if (mTaoVideoView != null) {
			mTaoVideoView.pause();
		}
	}
	
    private boolean checkPermission() {
        boolean permissionGranted = false;
        int permissionState;
        try {
            // 0 is PackageManager.PERMISSION_GRANTED; an old support library without
            // checkSelfPermission yields false instead of crashing.
            permissionState = ContextCompat.checkSelfPermission(TBLiveRuntime.getInstance().getApplication(), "android.permission.SYSTEM_ALERT_WINDOW");
        } catch (NoSuchMethodError e) {
            TaoLog.Logd(TAG, "support-v4 is too old (checkSelfPermission() not found)");
            return permissionGranted;
        }
        // the system alert window type is only used below KitKat
        if (permissionState == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            permissionGranted = true;
        }
        return permissionGranted;
    }

	public WindowManager.LayoutParams getLayoutParams() {
		if (mWMParams == null) {
			mWMParams = new WindowManager.LayoutParams();
			// Decided once, on the first call, since the params are cached afterwards.
			if (checkPermission()) {
	            mWMParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
	        } else {
	            mWMParams.type = WindowManager.LayoutParams.TYPE_TOAST;
	        }
			mWMParams.format = PixelFormat.RGBA_8888;
			// Not focusable and not touch modal, so keys and touches outside the floating window
			// still reach the app behind it.
			mWMParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			mWMParams.gravity = Gravity.LEFT | Gravity.TOP;
			mWMParams.x = 0;
			mWMParams.y = 0;

			// Width&Height will be set.
			mWMParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			mWMParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}

		return mWMParams;
	}

	public void destroy() {
		// Undoes, in order, what the constructor and toSmall set up: call listener, floating
		// window, player, listeners, broadcast receiver and engine listener.
		if (mTelephonyManager != null && mPhoneStateListener != null) {
			//退出
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
		}
		try {
			if (mFloatingVideoView != null) {
				mWindowManager.removeView(mFloatingVideoView);
				mFloatingVideoView.destroy();
				mFloatingVideoView = null;
			}
		} catch (Exception e) {
		}
		if (mTaoVideoView != null) {
			mTaoVideoView.release();
			mTaoVideoView = null;
		}
		mInSmallMode = false;
		if (mListeners != null) {
			mListeners.clear();
			// Nulling the list makes later register and dispatch calls on this instance no-ops.
			mListeners = null;
		}
		try {
			TBLiveRuntime
					.getInstance()
					.getApplication().unregisterReceiver(mExternReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		TBLiveVideoEngine.getInstance().unRegisterStatusChangeListener(mVideoStatusListener);

		mWMParams = null;
		mOldParent = null;
		// The next getInstance builds a new manager, which registers all receivers and listeners
		// again.
		sVideoViewManager = null;

		mHasCompleted = false;
		mIsAnchorLeave = false;
		mAppInBackground = false;
		mInSmallMode = false;

	}

	/**
	 * Any other app component can send this broadcast to hide and pause the floating player; an
	 * intent with an empty action is ignored.
	 */
	private BroadcastReceiver mExternReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			TaoLog.Logi(TAG, "onReceive------ON_VIDEO_START_ACTION");
			String action = intent.getAction();
			if (TextUtils.isEmpty(action)) {
				return;
			}
			if (action.equals(ON_VIDEO_START_ACTION)) {
				destroySmallVideoView();
			}
		}
	};

	//监听电话的状态变化，用于音视频播放时对电话状态处理
	private TelephonyManager mTelephonyManager;
	/**
	 * Pauses playback when a call rings or is answered and resumes it when the phone goes idle,
	 * only if the pause came from the call.
	 */
	private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
		public void onCallStateChanged(int state, String incomingNumber) {
			if (mTaoVideoView == null) {
				return;
			}
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				// 无任何状态
				//在音视频播放前，电话接听状态变更时，需要记录电话接听前视频的播放状态，并在电话结束后根据之前的状态做相应的处理。
				if (!mTaoVideoView.isPlaying() && pauseByTelephone) {
					mTaoVideoView.start();
					pauseByTelephone = false;
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				// 接通电话
				if (mTaoVideoView.isPlaying()) {
					mTaoVideoView.pause();
					pauseByTelephone = true;
				}
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				// 电话响起
				if (mTaoVideoView.isPlaying()) {
					mTaoVideoView.pause();
					pauseByTelephone = true;
				}
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	private IVideoStatusChangeListener mVideoStatusListener = new IVideoStatusChangeListener() {
		@Override
		public void onStatusChange(int status, Object object) {
			// Statuses other than 3, 4 and 5 are ignored, and the object argument is not used.
			switch (status) {
			case 3:
				// anchor left
				notifyAnchorLeave();
				break;
			case 4:
				// anchor back
				notifyAnchorBack();
				break;
			case 5:
				// live ended
				notifyEnd();
				break;
			}
		}
	};

	/**
	 * Callbacks fanned out by the manager; the return values of onError and onInfo are ignored by
	 * the dispatchers.
	 */
	public interface IOnVideoStatusListener {
		public void onCompletion(IMediaPlayer mp);

		public boolean onError(IMediaPlayer mp, int what, int extra);

		/**
		 * The manager always passes null for obj.
		 */
		public boolean onInfo(IMediaPlayer mp, int what, int extra, Object obj);

		public void onPrepared();

		public void onAnchorLeave();

		public void onAnchorBack();

		public void onEnd();

		public void onNetworkChange(boolean isAvaliable, boolean isWifi);

		public void onSurfaceCreated();
	}

}
